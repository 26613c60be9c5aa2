/*
 * Carries one video's details, each fixed by the constructor except the ticked flag, the only
 * field with a setter.
 */
package flc.ast.bean;

/**
 * A video file: name, path, content URI, duration (ms), last-modified date, size (bytes) and
 * whether it is ticked.
 */
public class MyVideoBean {
    private String name;
    private String path;
    private String url;
    private long length;
    private long date;
    private long size;
    private boolean select;

    /**
     * Takes the values in field order; length, date and size are all longs, so swapped arguments
     * still compile and mix a duration, a date and a byte count.
     */
    public MyVideoBean(String name, String path, String url, long length, long date, long size, boolean select) {
        this.name = name;
        this.path = path;
        this.url = url;
        this.length = length;
        this.date = date;
        this.size = size;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public long getLength() {
        return length;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
