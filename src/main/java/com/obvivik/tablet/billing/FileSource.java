/*
 * Describes a file as a DataSource. The constructor keeps the path, an already opened stream and a
 * location string, and reads the file's name, parent and length from the filesystem once. It also
 * splits the location into a directory and a name. Status and token sit behind synchronized
 * accessors, so another thread can update them. setLength and close do nothing, so the length
 * stays the value read at construction and this class never closes the stream.
 */
package com.obvivik.tablet.billing;

import java.io.File;
import java.io.InputStream;

/**
 * This class describes file which is used as data source.
 */
public class FileSource implements CallbackAware, DataSource {
  private String path;
  private String directory;
  private String fileName;
  private String name;
  private String parentPath;
  private long length;
  private volatile int status;
  private volatile String token;
  private Callback callback;
  private InputStream stream;
  private String location;

  public FileSource(String filePath, InputStream inputStream, String location) {
    this.path = filePath;
    this.stream = inputStream;
    this.location = location;

    File targetFile = new File(filePath);
    fileName = targetFile.getName();
    parentPath = (targetFile.getParent() == null) ? File.separator : targetFile.getParent();
    // File.length returns 0 when the file does not exist, so a missing file is not an error here.
    length = targetFile.length();
    // The location is split at its last slash: backup/a.txt gives directory backup and name a.txt,
    // and a.txt gives directory / and name a.txt. location must not be null.
    int pos = this.location.lastIndexOf("/");
    directory = (pos == -1) ? "/" : this.location.substring(0, pos);
    name = (pos == -1) ? location : this.location.substring(pos + 1);
    status = 0;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public InputStream getStream() {
    return stream;
  }

  @Override
  public String getDirectory() {
    return this.directory;
  }

  @Override
  public long getLength() {
    return this.length;
  }

  @Override
  public void setLength(long length) {
    //Do nothing here
  }

  @Override
  public synchronized int getStatus() {
    return this.status;
  }

  @Override
  public synchronized void setStatus(int status) {
    this.status = status;
  }

  public synchronized String getToken() {
    return this.token;
  }

  @Override
  public synchronized void setToken(String token) {
    this.token = token;
  }

  @Override
  public synchronized void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override
  public void close() {
    //Do nothing here
  }

}
