// Stand-in for the pickers library (not served): a picked city, known by its name.
package cn.addapp.pickers.entity;

public class City {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
