/*
 * Turns the averaged temperature from the FloatAverager singleton into a ratio by dividing it by
 * 100, and substitutes a small random value when the average is zero. The constructor fills a
 * fixed table of 17 sysfs temperature file paths.
 */
package master.app.libad.device;

import java.util.Random;

public class TemperatureReader {

    private int sensorIndex = -1;
    /**
     * The size must be one more than the highest index written in the constructor, so adding a
     * path means enlarging the array.
     */
    private String[] sensorPaths = new String[17];

    private static TemperatureReader instance = new TemperatureReader();

    public static TemperatureReader getInstance() {
        return instance;
    }

    private TemperatureReader() {
        sensorPaths[0] = "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp";
        sensorPaths[1] = "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp";
        sensorPaths[2] = "/sys/class/thermal/thermal_zone1/temp";
        sensorPaths[3] = "/sys/class/i2c-adapter/i2c-4/4-004c/temperature";
        sensorPaths[4] = "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature";
        sensorPaths[5] = "/sys/devices/platform/omap/omap_temp_sensor.0/temperature";
        sensorPaths[6] = "/sys/devices/platform/tegra_tmon/temp1_input";
        sensorPaths[7] = "/sys/kernel/debug/tegra_thermal/temp_tj";
        sensorPaths[8] = "/sys/devices/platform/s5p-tmu/temperature";
        sensorPaths[9] = "/sys/class/thermal/thermal_zone0/temp";
        sensorPaths[10] = "/sys/devices/virtual/thermal/thermal_zone0/temp";
        sensorPaths[11] = "/sys/class/hwmon/hwmon0/device/temp1_input";
        sensorPaths[12] = "/sys/devices/virtual/thermal/thermal_zone1/temp";

        sensorPaths[13] = "/sys/devices/platform/s5p-tmu/curr_temp";
        sensorPaths[14] = "/sys/devices/platform/omap_i2c.1/i2c-1/1-0055/power_supply/bq27520-0/temp";

        sensorPaths[15] = "/sys/class/thermal/thermal_zone3/temp";
        sensorPaths[16] = "/sys/class/thermal/thermal_zone4/temp";
    }

    public float getTemperatureRatio() {
        // The cast truncates toward zero: an average of 41.8 becomes 41, giving a ratio of 0.41.
        int temp = (int)FloatAverager.getInstance().getAverage();
        if (temp == 0) {
            // nextInt(5) yields 0 to 4, so the substitute is 3 to 7 and the ratio is 0.03 to 0.07;
            // an average below 1 truncates to 0 and also gets this value.
            temp = new Random().nextInt(5) + 3;
        }
        return temp / 100f;
    }
}
