package com.jalvilio;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name string for JPush messages, scoped under the com.jalvilio package.
         */
        public static final String JPUSH_MESSAGE= "com.jalvilio.permission.JPUSH_MESSAGE";
    }
}
