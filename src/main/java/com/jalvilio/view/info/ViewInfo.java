/*
 * Callbacks for showing a text message and toggling a loading indicator.
 */
package com.jalvilio.view.info;

public interface ViewInfo {

    public void showInfo(String info);

    public void showLoad();
    public void dismissLoad();

}
