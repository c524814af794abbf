/*
 * Extends CommonResponseModel with four WatchListModel lists: visible and hidden watch-list
 * entries, and visible and hidden favorites. It also holds ParamsModel time filters and the
 * current user's key. Each setter stores the given reference and each getter returns it, so
 * nothing here copies or merges lists.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.ParamsModel;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

public class WatchListResponseModel extends CommonResponseModel {
  private List<WatchListModel> watchList;
  /**
   * The hidden lists are kept separate from the visible ones. Nothing here stops the same item
   * from appearing in more than one list.
   */
  private List<WatchListModel> hiddenWatchList;
  private List<WatchListModel> favoritesInformations;
  private List<WatchListModel> hiddenFavorites;
  private List<ParamsModel> timeFilter;
  /**
   * The user key is held as a String, and nothing here parses it.
   */
  private String currentUserPk;

  public List<WatchListModel> getWatchList() {
    return watchList;
  }

  public void setWatchList(List<WatchListModel> watchList) {
    this.watchList = watchList;
  }

  public List<WatchListModel> getHiddenWatchList() {
    return hiddenWatchList;
  }

  public void setHiddenWatchList(List<WatchListModel> hiddenWatchList) {
    this.hiddenWatchList = hiddenWatchList;
  }

  public List<WatchListModel> getFavoritesInformations() {
    return favoritesInformations;
  }

  public void setFavoritesInformations(
      List<WatchListModel> favoritesInformations) {
    this.favoritesInformations = favoritesInformations;
  }

  public List<WatchListModel> getHiddenFavorites() {
    return hiddenFavorites;
  }

  public void setHiddenFavorites(List<WatchListModel> hiddenFavorites) {
    this.hiddenFavorites = hiddenFavorites;
  }

  public List<ParamsModel> getTimeFilter() {
    return timeFilter;
  }

  public void setTimeFilter(List<ParamsModel> timeFilter) {
    this.timeFilter = timeFilter;
  }

  public String getCurrentUserPk() {
    return currentUserPk;
  }

  public void setCurrentUserPk(String currentUserPk) {
    this.currentUserPk = currentUserPk;
  }
}
