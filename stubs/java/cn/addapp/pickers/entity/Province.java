// Stand-in for the pickers library (not served): a picked province, known by its name.
package cn.addapp.pickers.entity;

public class Province {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
