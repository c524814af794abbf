/*
 * Holds the three PIN form values; the fields are public and only setters exist, so readers take
 * the fields directly.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The change-PIN form.
 */
public class ChangePasswordModel implements Serializable {

   public String currentPin;
   public String newPin;
   /**
    * Nothing here compares newPin with confirmPin.
    */
   public String confirmPin;

   public void setCurrentPin(String currentPin) {
       this.currentPin = currentPin;
   }

   public void setNewPin(String newPin) {
       this.newPin = newPin;
   }

   public void setConfirmPin(String confirmPin) {
       this.confirmPin = confirmPin;
   }
}
