package com.velrotia.app.platform.renbedor.bean;

public class StationKpiChartArgBean {
    private String statDim;
    private String statTime;

    public String getStatDim() {
        return statDim;
    }

    public String getStatTime() {
        return statTime;
    }
}
