/*
 * Stand-in for the Salesforce Marketing Cloud in-app message (see sfmcsdk.SFMCSdk): its id.
 */
package com.salesforce.marketingcloud.messages.iam

class InAppMessage(val id: String)
