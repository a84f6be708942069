/*
 * Turns stored HealthEntity records into a one-hour heart-rate chart of 60 one-minute slots, using
 * the same fold as the day chart. Each slot keeps its smallest nonzero reading, and the parse sets
 * the inherited max, min, restingAvg and highLightIndex plus averageHeartRate. createTestData
 * builds one random one-minute-interval record. Two static helpers turn a timestamp into minutes
 * since local midnight.
 */
package dhf.lib.home.bean;

import com.jieli.jl_rcsp.util.CHexConver;

import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.home.utils.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 1小时心率数据
 */
public class HeartRateHourVo extends HeartRateBaseVo {
    public float averageHeartRate;

    public HeartRateHourVo() {
    }

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    /**
     * 生成一条周期为1分钟的测试数据
     * 1（类型）+2（year）+1（month）+1（day）+1（时）+1+2(间隔)+2（起始时、分）+2（720个数据个数）+心率数据数组
     *
     * @param beginTime 数据开始时间
     * @param endTime   数据结束时间
     */
    @Override
    public List<HealthEntity> createTestData(long beginTime, long endTime) {
        List<HealthEntity> list = new ArrayList<>();
        HealthEntity entitiy = new HealthEntity();
        entitiy.setSync(false);
        entitiy.setSpace((byte) 0x01);
        entitiy.setTime(beginTime);
        entitiy.setType(getType());
        // 13 header bytes plus 720 one-byte readings: 60 * 12 + 13 = 733.
        byte[] bytes = new byte[60 * 12 + 13];
        bytes[0] = 0x03;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beginTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        byte[] timeBytes = CHexConver.int2byte2(year);
        bytes[1] = timeBytes[0];
        bytes[2] = timeBytes[1];
        bytes[3] = (byte) month;
        bytes[4] = (byte) day;
        // Unlike the day record, byte 5 carries the start hour; byte 8 holds the 1-minute
        // interval.
        bytes[5] = (byte) hour;
        bytes[6] = 0;
        bytes[7] = 0;
        bytes[8] = 0X01;
        int minute = calendar.get(Calendar.MINUTE);
        bytes[9] = (byte) hour;
        bytes[10] = (byte) minute;
        byte[] bs = CHexConver.int2byte2(720);
        bytes[11] = bs[0];
        bytes[12] = bs[1];
        for (int i = 13; i < bytes.length; i++) {
            // Truncates to 40..199; values over 127 wrap to negative bytes.
            int rate = (int) (Math.random() * 160 + 40);
            bytes[i] = (byte) rate;
        }
        entitiy.setData(bytes);
        list.add(entitiy);
        return list;
    }

    /**
     * 获取当前时间距离当天起始时间的分钟数(每个计量单位为1分钟,0-1439)
     */
    public static int getRelativeMinuteOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return hour * 60 + minute;
    }

    /**
     * 获取起始时间距离初始时间的总时间（合并指定分钟）
     * getRelativeMinuteOfDay(time)/divisor
     *
     * @param divisor 需要合并分钟的数量
     */
    public static int getRelativeMinuteOfDay(long time, int divisor) {
        // Integer division buckets the minutes: 805 with divisor 5 gives 161, and a divisor of 0
        // throws ArithmeticException.
        return getRelativeMinuteOfDay(time) / divisor;
    }

    private class Parser implements IParserModify<ParseEntity> {
        private HeartRateParseImpl parser;

        public Parser() {
            this.parser = new HeartRateParseImpl();
        }

        @Override
        public List<ParseEntity> parse(List<HealthEntity> list) {
            List<ParseEntity> result = new ArrayList<>();
            List<ParseEntity> parseEntities = new ArrayList<>();
            byte restingHeartRate = 0;
            if (!list.isEmpty()) {
                HealthEntity healthEntity = list.get(0);
                // Resting rate is the first record's raw fourth byte only.
                restingHeartRate = healthEntity.getData()[3];
                List<HealthEntity> hrInfos = new ArrayList<>();
                hrInfos.addAll(list);
                // HeartRateParseImpl returns one reading per record, stamped with that record's
                // time.
                parseEntities = parser.parse(hrInfos);
            }
            //整型最小值
            int max = VALUE_MIN;
            //整型最大值
            int min = VALUE_MAX;
            // Every slot starts at 0, so minutes without readings chart as zero.
            Integer[] xAxis = new Integer[60];
            for (int i = 0; i < xAxis.length; i++) {
                xAxis[i] = 0;
            }
            // Default highlight round(60 / 2f) = 30 stays when no reading is positive.
            highLightIndex = Math.round((xAxis.length / 2f));
            int heartRate;
            //总共心率数据
            int allValue = 0;
            for (int i = 0; i < parseEntities.size(); i++) {
                heartRate = (int) parseEntities.get(i).getValue();
                allValue += heartRate;
                ParseEntity item = parseEntities.get(i);
                // The index must fall in 0..59, or the array access below throws.
                int index = RelativeTimeUtil.getRelativeTimeOfHourPerMinute(item.getStartTime());
                if (heartRate > 0) {
                    // Set in list order, so it ends on the 1-based slot of the last positive
                    // reading.
                    highLightIndex = index + 1;
                }
                // Keeps the smallest nonzero reading per slot: 90 then 75 leaves 75, and a 0 never
                // replaces a value.
                if (xAxis[index] == 0) {
                    xAxis[index] = heartRate;
                } else if (heartRate != 0) {
                    xAxis[index] = Math.min(xAxis[index], heartRate);
                }
                // max includes zero readings and min excludes them, so without a positive reading
                // min stays VALUE_MAX.
                max = Math.max(heartRate, max);
                if (heartRate > 0) {
                    min = Math.min(heartRate, min);
                }
            }
            int pos = 1;
            for (Integer integer : xAxis) {
                // Positions run 1..60, and each slot value serves as both high and low.
                result.add(new HeartRateCharData(pos, integer, integer));
                pos += 1;
            }
            restingAvg = restingHeartRate;
            HeartRateHourVo.this.max = max;
            HeartRateHourVo.this.min = min;
            // Float division, and zero readings still count in the divisor. An empty list gives
            // 0 without dividing.
            averageHeartRate = allValue > 0 ? allValue / (float) parseEntities.size() : 0;
            return result;
        }
    }
}
