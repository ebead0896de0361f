/*
 * Boolean setting that also supplies its entries as an Observable.
 */
package com.obvivik.tablet.billing;

import io.reactivex.Observable;

public abstract class ObservableBooleanSettingItem extends AbstractSettingItem<Boolean>
{
  public abstract Observable<FormattedValue> getItems();

}
