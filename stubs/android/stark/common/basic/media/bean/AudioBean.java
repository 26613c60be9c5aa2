package stark.common.basic.media.bean;

/**
 * Stand-in for the maker's audio item: one audio row of the media store, with a selection flag.
 */
public class AudioBean {
    private final String name;
    private final String path;
    private final long duration;
    private final long size;
    private boolean selected;

    public AudioBean(String name, String path, long duration, long size) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** Duration in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
