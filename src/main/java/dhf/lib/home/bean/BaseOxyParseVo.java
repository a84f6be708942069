/*
 * Base for blood-oxygen views that turn OxyEntity records into a parsed list, using a parser the
 * subclass supplies. parse stores that list, and getEntities returns it.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.OxyEntity;

import java.util.List;

public abstract class BaseOxyParseVo extends OxyBaseVo {
    protected String tag = getClass().getSimpleName();
    protected List entities = null;
    /**
     * getParser runs from this field initializer, during the base constructor and before subclass
     * field initializers, so overrides must not depend on subclass fields.
     */
    protected IOxyParserModify parser = getParser();

    protected BaseOxyParseVo() {
    }

    /**
     * 要求子类实现
     *
     * @return IParser对象
     */
    protected abstract IOxyParserModify getParser();

    public List getEntities() {
        return entities;
    }

    @Override
    protected void parse(List<OxyEntity> healthEntities) {
        if (parser != null)
            entities = parser.parse(healthEntities);
    }
}
