/*
 * Holds six integer counts for class and school notifications and dynamics, with extra internal
 * counts for the school pair. The fields are public and also have getters and setters whose names
 * keep the underscores, so a property-based mapper binds keys such as dynamic_class_dynamic_count.
 */
package com.jalvilio.bean;

public class DynamicCountBean {

    /**
     * Each accessor reads or writes its public field directly with no checks, so negative values
     * are stored as given.
     */
    public int getDynamic_class_notification_count() {
        return dynamic_class_notification_count;
    }

    public void setDynamic_class_notification_count(int dynamic_class_notification_count) {
        this.dynamic_class_notification_count = dynamic_class_notification_count;
    }

    public int getDynamic_class_dynamic_count() {
        return dynamic_class_dynamic_count;
    }

    public void setDynamic_class_dynamic_count(int dynamic_class_dynamic_count) {
        this.dynamic_class_dynamic_count = dynamic_class_dynamic_count;
    }

    public int getDynamic_school_notification_count() {
        return dynamic_school_notification_count;
    }

    public void setDynamic_school_notification_count(int dynamic_school_notification_count) {
        this.dynamic_school_notification_count = dynamic_school_notification_count;
    }

    public int getDynamic_school_dynamic_count() {
        return dynamic_school_dynamic_count;
    }

    public void setDynamic_school_dynamic_count(int dynamic_school_dynamic_count) {
        this.dynamic_school_dynamic_count = dynamic_school_dynamic_count;
    }

    /**
     * Counts never set stay at the int default of 0, so a missing value cannot be told apart from
     * a real zero.
     */
    public int dynamic_class_notification_count;
    public int dynamic_class_dynamic_count;
    public int dynamic_school_notification_count;
    public int dynamic_school_dynamic_count;

    public int getDynamic_school_notification_internal_count() {
        return dynamic_school_notification_internal_count;
    }

    public void setDynamic_school_notification_internal_count(int dynamic_school_notification_internal_count) {
        this.dynamic_school_notification_internal_count = dynamic_school_notification_internal_count;
    }

    public int getDynamic_school_dynamic_internal_count() {
        return dynamic_school_dynamic_internal_count;
    }

    public void setDynamic_school_dynamic_internal_count(int dynamic_school_dynamic_internal_count) {
        this.dynamic_school_dynamic_internal_count = dynamic_school_dynamic_internal_count;
    }

    /**
     * Internal variants exist only for the school counts; the class counts have none.
     */
    public int dynamic_school_notification_internal_count;
    public int dynamic_school_dynamic_internal_count;
}
