package appmodules;

/** A log file entry: last-modified time, byte size, name, path and readable size. */
public class FileInfo extends FileItem {
    public FileInfo(long lastModified, long fileSize, String name, String path, String size) {
        super(name, size, lastModified, path, fileSize);
    }
}
