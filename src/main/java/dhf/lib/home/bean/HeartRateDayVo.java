/*
 * Turns stored HealthEntity records into a one-day heart-rate chart of 1440 one-minute slots.
 * HeartRateParseImpl yields one reading per record, and the parser folds these readings into the
 * slots. As side effects, the parse sets the inherited max, min, restingAvg and highLightIndex
 * plus averageHeartRate, so those values are valid only after a parse. createTestData builds one
 * random five-minute-interval record.
 */
package dhf.lib.home.bean;

import com.jieli.jl_rcsp.util.CHexConver;

import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.home.utils.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日心率数据
 */
public class HeartRateDayVo extends HeartRateBaseVo {
    public float averageHeartRate;

    public HeartRateDayVo() {
    }

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    /**
     * 生成一条周期为5分钟的测试数据
     * 1（类型）+2（year）+1（month）+1（day）+2+2(间隔)+2（起始时、分）+2（288个数据个数）+一天的心率数据数组
     *
     * @param beginTime 数据开始时间
     * @param endTime   数据结束时间
     */
    @Override
    public List<HealthEntity> createTestData(long beginTime, long endTime) {
        List<HealthEntity> list = new ArrayList<>();
        HealthEntity entitiy = new HealthEntity();
        entitiy.setSync(false);
        entitiy.setSpace((byte) 0x05);
        entitiy.setTime(beginTime);
        entitiy.setType(getType());
        // 13 header bytes plus 288 readings (24 * 60 / 5) give 301.
        byte[] bytes = new byte[301];
        bytes[0] = 0x03;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beginTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        byte[] timeBytes = CHexConver.int2byte2(year);
        bytes[1] = timeBytes[0];
        bytes[2] = timeBytes[1];
        bytes[3] = (byte) month;
        bytes[4] = (byte) day;
        bytes[5] = 0;
        bytes[6] = 0;
        bytes[7] = 0;
        bytes[8] = 0X05;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        bytes[9] = (byte) hour;
        bytes[10] = (byte) minute;
        byte[] bs = CHexConver.int2byte2(288);
        bytes[11] = bs[0];
        bytes[12] = bs[1];
        for (int i = 13; i < bytes.length; i++) {
            // Gives 40..199; values over 127 wrap to negative bytes but come back unchanged when
            // masked with 0xFF.
            int rate = (int) (Math.random() * 160 + 40);
            bytes[i] = (byte) rate;
        }
        entitiy.setData(bytes);
        list.add(entitiy);
        return list;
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
                // Resting rate comes from the first record only, as its raw fourth byte.
                restingHeartRate = healthEntity.getData()[3];
                List<HealthEntity> hrInfos = new ArrayList<>();
                hrInfos.addAll(list);
                parseEntities = parser.parse(hrInfos);
            }
            //整型最小值
            int max = VALUE_MIN;
            //整型最大值
            int min = VALUE_MAX;
            // Every slot starts at 0, so minutes without data chart as zero.
            Integer[] xAxis = new Integer[24 * 60];
            for (int i = 0; i < xAxis.length; i++) {
                xAxis[i] = 0;
            }
            // Default highlight is round(1440 / 2f) = 720, kept when no reading is positive.
            highLightIndex = Math.round((xAxis.length / 2f));
            int heartRate;
            //总共心率数据
            int allValue = 0;
            for (int i = 0; i < parseEntities.size(); i++) {
                heartRate = (int) parseEntities.get(i).getValue();
                allValue += heartRate;
                // The index must fall in 0..1439, or the array access below throws.
                int index = RelativeTimeUtil.getRelativeTimeOfDay(parseEntities.get(i).getStartTime(), 1);
                if (heartRate > 0) {
                    // Set in list order, so the highlight ends on the 1-based slot of the last
                    // positive reading.
                    highLightIndex = index + 1;
                }
                // A slot keeps its smallest nonzero reading: 80 then 72 leaves 72, and a later 0
                // changes nothing.
                if (xAxis[index] == 0) {
                    xAxis[index] = heartRate;
                } else if (heartRate != 0) {
                    xAxis[index] = Math.min(xAxis[index], heartRate);
                }
                // max counts zero readings while min skips them, so with no positive reading min
                // stays VALUE_MAX.
                max = Math.max(heartRate, max);
                if (heartRate > 0) {
                    min = Math.min(heartRate, min);
                }
            }
            int pos = 1;
            for (Integer integer : xAxis) {
                result.add(new HeartRateCharData(pos, integer, integer));
                pos += 1;
            }
            restingAvg = restingHeartRate;
            HeartRateDayVo.this.max = max;
            HeartRateDayVo.this.min = min;
            // Integer division drops the fraction, and zero readings count in the divisor: 70 and
            // 71 give 141 / 2 = 70.
            averageHeartRate = allValue > 0 ? allValue / parseEntities.size() : 0;
            return result;
        }
    }
}
