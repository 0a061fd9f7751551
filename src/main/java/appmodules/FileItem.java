package appmodules;

/** A file shown in a file list: name, readable size, last-modified time and path. */
public class FileItem {
    public String name;
    public String size;
    public long time;
    public String path;
    public long fileSize;

    public FileItem(String name, String size, long time, String path, long fileSize) {
        this.name = name;
        this.size = size;
        this.time = time;
        this.path = path;
        this.fileSize = fileSize;
    }

    public long getLastDataModified() {
        return time;
    }
}
