package com.galvatro.odreporting.models;

/**
 * One tile of the dashboard: its configuration id, picture, title and the information shown for
 * it.
 */
public class DashboardModel {

    private int id;
    private int drawable;
    private String title;
    private String description;

    public DashboardModel(int id, int drawable, String title, String description) {
        this.id = id;
        this.drawable = drawable;
        this.title = title;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
