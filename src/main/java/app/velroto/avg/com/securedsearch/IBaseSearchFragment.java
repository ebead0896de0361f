/*
 * Lets a search fragment receive the callback that gets its search events.
 */
package app.velroto.avg.com.securedsearch;

public interface IBaseSearchFragment {
  void setSearchCallback(ISearchCallback searchCallback);
}
