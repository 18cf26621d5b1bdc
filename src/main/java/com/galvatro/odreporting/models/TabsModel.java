package com.galvatro.odreporting.models;

/**
 * One configured dashboard tab (configuration id and name).
 */
public class TabsModel implements Comparable<TabsModel> {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Tabs are ordered by ascending id, the order of the dashboard tiles.
     */
    @Override
    public int compareTo(TabsModel tabsModel) {
        return Integer.compare(id, tabsModel.getId());
    }
}
