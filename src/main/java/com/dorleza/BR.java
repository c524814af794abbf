/*
 * Integer ids for bindable property names, numbered in sequence from 0 so that each name has its
 * own distinct int.
 */
package com.dorleza;

public class BR {
  /**
   * Id 0 stands for all properties at once, not for one single property.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int avg_rating = 2;

  public static final int error_type = 3;

  public static final int isAddressEditing = 4;

  public static final int isBillingAddress = 5;

  public static final int isDetailsEditing = 6;

  public static final int is_no_image_added = 7;

  public static final int is_no_reviews = 8;

  public static final int is_show = 9;

  public static final int is_show_write_review = 10;

  public static final int review = 11;

  public static final int reviews_count = 12;

  public static final int rpercent = 13;

  public static final int userDetails = 14;

  public static final int viewCheckModel = 15;

  /**
   * viewModel (16) and viewmodel (17) differ only in case, yet each has its own id.
   */
  public static final int viewModel = 16;

  public static final int viewmodel = 17;
}
