// Stand-in for the irext decode SDK's air-conditioner state bean (net.irext.decode.sdk, not served
// by a registry here): the fields the app and the decoder stand-in read and write.
package net.irext.decode.sdk.bean;

public class ACStatus {
    private int acPower;
    private int acMode;
    private int acTemp;
    private int acWindSpeed;
    private int acWindDir;

    public int getAcPower() {
        return acPower;
    }

    public void setAcPower(int acPower) {
        this.acPower = acPower;
    }

    public int getAcMode() {
        return acMode;
    }

    public void setAcMode(int acMode) {
        this.acMode = acMode;
    }

    public int getAcTemp() {
        return acTemp;
    }

    public void setAcTemp(int acTemp) {
        this.acTemp = acTemp;
    }

    public int getAcWindSpeed() {
        return acWindSpeed;
    }

    public void setAcWindSpeed(int acWindSpeed) {
        this.acWindSpeed = acWindSpeed;
    }

    public int getAcWindDir() {
        return acWindDir;
    }

    public void setAcWindDir(int acWindDir) {
        this.acWindDir = acWindDir;
    }
}
