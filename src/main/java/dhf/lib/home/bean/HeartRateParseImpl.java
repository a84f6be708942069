/*
 * Turns HealthEntity records into heart-rate readings, one ParseEntity per record. Each reading
 * carries the record's time and its fourth data byte read as unsigned 0..255, so output order and
 * count match the input. An empty list gives an empty result.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.HealthEntity;

import java.util.ArrayList;
import java.util.List;

public class HeartRateParseImpl implements IParserModify<ParseEntity> {
    public HeartRateParseImpl() {
    }

    @Override
    public List<ParseEntity> parse(List<HealthEntity> healthEntities) {
        ArrayList<ParseEntity> result = new ArrayList<>();
        for (HealthEntity healthEntity : healthEntities) {
            result.addAll(new ParserV0().parse(healthEntity));
        }
        return result;
    }

    private static class ParserV0 implements IParser<ParseEntity> {

        @Override
        public List<ParseEntity> parse(HealthEntity healthEntity) {
            List<ParseEntity> list = new ArrayList<>();
            //第四个字节是静息平均心率
            int value = healthEntity.getData()[3] & 0xFF;
            list.add(new ParseEntity(healthEntity.getTime(), value));
            return list;
        }
    }
}
