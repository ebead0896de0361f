/*
 * The contract FileSource implements and TransferListener receives: name, path, directory, a data
 * stream, a length, an int status and a token setter.
 */
package com.obvivik.tablet.billing;

import java.io.InputStream;

/**
 * Describes a data source with its name, location, stream and status.
 */
public interface DataSource {
  public String getName();

  public String getPath();

  public InputStream getStream();

  public void setToken(String token);

  public String getDirectory();

  public long getLength();

  public int getStatus();

  public void setStatus(int status);

  public void setLength(long length);

  public void close();
}
