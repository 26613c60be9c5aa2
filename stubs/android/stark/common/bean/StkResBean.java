package stark.common.bean;

/**
 * Stand-in for the maker's resource item, one entry of a tag's list on the resource server.
 */
public class StkResBean {
    private String name;
    private String desc;
    private String thumbUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }
}
