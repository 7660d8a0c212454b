package com.app.task_moneyz.model;

/**
 * One row of the apps list: the app's name, its points as text and the name of its thumbnail.
 */
public class AppsItem {
    private String app_name;
    private String points;
    private String image;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
