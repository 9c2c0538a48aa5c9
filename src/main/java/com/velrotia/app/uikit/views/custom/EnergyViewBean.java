package com.velrotia.app.uikit.views.custom;

import java.util.List;

/**
 * One element of an energy-flow diagram as its JSON asset describes it: what it is (icon, line,
 * list ...), which id and picture it takes, its size and how its sides connect to the element
 * before it. The numbers index EnergyViewProcessor's tables (ids, icons, sizes, margins).
 */
public class EnergyViewBean {
    private int viewId;

    private int viewType;

    private int resourceId;

    private int verticalLineType;

    private int lastViewId;

    private int width;

    private int height;

    private boolean topNode;

    private List<Integer> location;

    private List<Integer> lastLocation;

    private List<Integer> margins;

    private List<Integer> nearLine;

    public int getViewId() {
        return viewId;
    }

    public int getViewType() {
        return viewType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getVerticalLineType() {
        return verticalLineType;
    }

    public int getLastViewId() {
        return lastViewId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isTopNode() {
        return topNode;
    }

    public List<Integer> getLocation() {
        return location;
    }

    public List<Integer> getLastLocation() {
        return lastLocation;
    }

    public List<Integer> getMargins() {
        return margins;
    }

    public List<Integer> getNearLine() {
        return nearLine;
    }
}
