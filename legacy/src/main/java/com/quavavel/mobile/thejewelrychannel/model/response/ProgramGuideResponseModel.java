/*
 * Extends CommonResponseModel with a program guide, held as a list of ProgramGuideItemModel
 * entries, and a single AuctionModel.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.ArrayList;

public class ProgramGuideResponseModel extends CommonResponseModel {

  /**
   * The field is declared as ArrayList rather than List, so callers of setProgramGuide must pass
   * that concrete type.
   */
  private ArrayList<ProgramGuideItemModel> programGuide;
  private AuctionModel auction;

  public ArrayList<ProgramGuideItemModel> getProgramGuide() {
    return programGuide;
  }

  public void setProgramGuide(ArrayList<ProgramGuideItemModel> programGuide) {
    this.programGuide = programGuide;
  }

  public AuctionModel getAuction() {
    return auction;
  }

  public void setAuction(AuctionModel auction) {
    this.auction = auction;
  }
}
