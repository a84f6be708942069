/*
 * Builds a twelve-month heart-rate chart. The parser buckets records by calendar month, keeping
 * each month's highest and lowest positive reading and summing the unsigned fourth byte as a
 * resting rate. It then emits twelve items and sets the inherited max, min, restingAvg and
 * highLightIndex. createTestData walks month by month from beginTime to endTime, making one random
 * day record per month.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.HealthEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年心率数据
 */
public class HeartRateYearVo extends HeartRateBaseVo {
    public HeartRateYearVo() {
    }

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    /**
     * 按月生成测试数据，每月一条
     *
     * @param beginTime 数据开始时间
     * @param endTime   数据结束时间
     */
    @Override
    public List<HealthEntity> createTestData(long beginTime, long endTime) {
        List<HealthEntity> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beginTime);
        // Empty when beginTime is not before endTime; each record starts exactly one calendar
        // month after the previous one.
        while (beginTime < endTime) {
            calendar.add(Calendar.MONTH, 1);
            long nextTime = calendar.getTimeInMillis();
            list.addAll(new HeartRateDayVo().createTestData(beginTime, nextTime));
            beginTime = nextTime;
        }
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
            // Four parallel arrays indexed by Calendar.MONTH (0..11); the VALUE_MIN and VALUE_MAX
            // seeds mark months with no positive reading.
            Integer[] maxValueOfMonth = new Integer[12];
            for (int i = 0; i < maxValueOfMonth.length; i++) {
                maxValueOfMonth[i] = VALUE_MIN;
            }
            Integer[] minValueOfMonth = new Integer[12];
            for (int i = 0; i < minValueOfMonth.length; i++) {
                minValueOfMonth[i] = VALUE_MAX;
            }
            Integer[] originSum = new Integer[12];
            for (int i = 0; i < originSum.length; i++) {
                originSum[i] = 0;
            }
            Integer[] dayOfMonth = new Integer[12];
            for (int i = 0; i < dayOfMonth.length; i++) {
                dayOfMonth[i] = 0;
            }
            if (!list.isEmpty()) {
                Calendar calendar = Calendar.getInstance();
                for (HealthEntity healthEntity : list) {
                    calendar.setTimeInMillis(healthEntity.getTime());
                    calendar.setTimeInMillis(healthEntity.getTime());
                    // Only the month picks the bucket, so records from different years with the
                    // same month share it.
                    int month = calendar.get(Calendar.MONTH);
                    int max = maxValueOfMonth[month];
                    List<HealthEntity> src = new ArrayList<>();
                    src.add(healthEntity);
                    List<ParseEntity> parseEntities = parser.parse(src);
                    int thisMax = maxValueOfMonth[month];
                    int thisMin = minValueOfMonth[month];
                    for (ParseEntity parseEntity : parseEntities) {
                        int value = (int) parseEntity.getValue();
                        // Zero readings leave the month's max and min unchanged.
                        if (value > 0) {
                            thisMax = Math.max(value, thisMax);
                            thisMin = Math.min(value, thisMin);
                        }
                    }
                    minValueOfMonth[month] = thisMin;
                    maxValueOfMonth[month] = thisMax;
                    // Masked to 0..255 here, and counted for every record even when its reading is
                    // zero.
                    int thisRestingHeartRate = healthEntity.getData()[3] & 0xFF;
                    originSum[month] += thisRestingHeartRate;
                    dayOfMonth[month] += 1;
                }
            }
            int maxOfOut = VALUE_MIN;
            int minOfOut = VALUE_MAX;
            /*静息率总和*/
            int totalAvgRate = 0;
            /*天数总和*/
            int totlaStatic = 0;
            highLightIndex = Math.round((maxValueOfMonth.length / 2f));
            for (int i = 0; i < maxValueOfMonth.length; i++) {
                int max = maxValueOfMonth[i];
                int min = minValueOfMonth[i];
                int restingRate = 0;
                HeartRateCharData item;
                // A month shows data only once it holds a positive reading; otherwise it gets a
                // zero item, and its resting sum stays out of the yearly average.
                if (max != VALUE_MIN && min != VALUE_MAX) {
                    maxOfOut = Math.max(max, maxOfOut);
                    minOfOut = Math.min(min, minOfOut);
                    int month = i + 1;
                    item = new HeartRateCharData(month, max, min);
                    if (dayOfMonth[i] != 0) {
                        // Integer average: resting rates 60, 62 and 65 give 187 / 3 = 62.
                        restingRate = originSum[i] / dayOfMonth[i];
                        totalAvgRate += originSum[i];
                        totlaStatic += dayOfMonth[i];
                    }
                    item.restingRate = restingRate;
                    // Months are scanned in order, so the highlight ends on the last month with
                    // data; the default is round(12 / 2f) = 6.
                    highLightIndex = month;
                } else {
                    item = new HeartRateCharData(i + 1, 0, 0);
                }
                result.add(item);
            }
            int avg = 0;
            if (totlaStatic != 0 && totalAvgRate != 0) {
                // Weighted by day count, not by month: 30 days summing 1800 and 10 days summing
                // 700 give 2500 / 40 = 62.
                avg = totalAvgRate / totlaStatic;
            }
            HeartRateYearVo.this.max = maxOfOut;
            HeartRateYearVo.this.min = minOfOut;
            restingAvg = avg;
            return result;
        }
    }
}
