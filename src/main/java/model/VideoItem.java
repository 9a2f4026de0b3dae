package model;

/**
 * One video of the media store, as the lists show it and the player reads it back from JSON.
 */
public class VideoItem {
    public final String uri;
    public final long id;
    public final String title;
    public final String name;
    public final String size;
    public final String duration;
    public final String path;
    public final String dateAdded;
    public final String thumbnail;

    public VideoItem(String uri, long id, String title, String name, String size, String duration, String path, String dateAdded) {
        this.uri = uri;
        this.id = id;
        this.title = title;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.path = path;
        this.dateAdded = dateAdded;
        this.thumbnail = uri;
    }
}
