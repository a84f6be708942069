/*
 * Maps each stored record to one chart point holding its time and byte 3 of its data, with
 * negative values raised to 0.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.OxyEntity;

import java.util.ArrayList;
import java.util.List;

public class OxyParseImpl implements IOxyParserModify<ParseEntity> {
    @Override
    public List<ParseEntity> parse(List<OxyEntity> entities) {
        List<ParseEntity> data = new ArrayList<>();
        for (OxyEntity entity : entities) {
            data.addAll(new ParserV0().parse(entity));
        }
        return data;
    }

    private static class ParserV0 implements IOxyParser<ParseEntity> {

        @Override
        public List<ParseEntity> parse(OxyEntity oxyEntity) {
            List<ParseEntity> data = new ArrayList<>();
            // The byte is signed, so 0xC8 reads as -56 and becomes 0.
            int hr = oxyEntity.getData()[3];
            hr = Math.max(hr, 0);
            data.add(new ParseEntity(oxyEntity.getTime(), hr));
            return data;
        }
    }
}
