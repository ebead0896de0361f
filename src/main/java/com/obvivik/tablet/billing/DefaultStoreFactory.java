/*
 * Supplies the default serializer and cipher; createCipher returns a DefaultStoreCipher whatever
 * version number it is given.
 */
package com.obvivik.tablet.billing;

public class DefaultStoreFactory implements StoreFactory {

  public DefaultStoreFactory() {
  }

  @Override public StoreCipher createCipher(int version) {
    return new DefaultStoreCipher();
  }

  @Override public ItemSerializer createSerializer() {
    return new DefaultItemSerializer();
  }
}
