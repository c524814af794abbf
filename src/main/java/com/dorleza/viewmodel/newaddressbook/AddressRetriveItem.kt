/*
 * Holds one retrieved address as 57 nullable String properties. Each starts at null and is set one
 * by one after construction. The capitalised property names are kept as they stand, and
 * AddressRevtrive collects these items in its Items list.
 */
package com.dorleza.viewmodel.newaddressbook

/**
 * No property is required, and nothing here fills in defaults, so a reader of any field must
 * handle null.
 */
class AddressRetriveItem {
    var CountryIso2: String? = null
    var Company: String? = null
    var CountryIso3: String? = null
    var Label: String? = null
    var SubBuilding: String? = null
    var Department: String? = null
    var SortingNumber1: String? = null
    var SortingNumber2: String? = null
    /**
     * Field1 to Field20 are all present but scattered through the declarations rather than kept in
     * numeric order.
     */
    var Field11: String? = null
    var Street: String? = null
    var Field12: String? = null
    var CountryIsoNumber: String? = null
    var Field10: String? = null
    var Field15: String? = null
    var Field16: String? = null
    var Field13: String? = null
    var AdminAreaName: String? = null
    var Field14: String? = null
    var POBoxNumber: String? = null
    var City: String? = null
    var Province: String? = null
    var Barcode: String? = null
    var Block: String? = null
    var Id: String? = null
    var District: String? = null
    /**
     * Line1 to Line5 are split the same way, with Line4 and Line5 here and Line1 to Line3 near the
     * end.
     */
    var Line4: String? = null
    var Line5: String? = null
    var CountryName: String? = null
    var BuildingName: String? = null
    var PostalCode: String? = null
    var DomesticId: String? = null
    var ProvinceName: String? = null
    var Language: String? = null
    var Neighbourhood: String? = null
    var Field19: String? = null
    var Field17: String? = null
    var Field18: String? = null
    var DataLevel: String? = null
    var Field4: String? = null
    var Field5: String? = null
    var Type: String? = null
    var Field2: String? = null
    var Field3: String? = null
    var Field8: String? = null
    var Field9: String? = null
    var LanguageAlternatives: String? = null
    var Field6: String? = null
    var BuildingNumber: String? = null
    var Field7: String? = null
    var AdminAreaCode: String? = null
    var Field20: String? = null
    var ProvinceCode: String? = null
    var SecondaryStreet: String? = null
    var Line1: String? = null
    var Field1: String? = null
    var Line2: String? = null
    var Line3: String? = null
    /**
     * Prints every property in declaration order under the fixed prefix ClassPojo rather than the
     * class name. A null value appears as the text null, and the string grows with the length of
     * each value.
     */
    override fun toString(): String {
        return "ClassPojo [CountryIso2 = $CountryIso2, Company = $Company, CountryIso3 = $CountryIso3, Label = $Label, SubBuilding = $SubBuilding, Department = $Department, SortingNumber1 = $SortingNumber1, SortingNumber2 = $SortingNumber2, Field11 = $Field11, Street = $Street, Field12 = $Field12, CountryIsoNumber = $CountryIsoNumber, Field10 = $Field10, Field15 = $Field15, Field16 = $Field16, Field13 = $Field13, AdminAreaName = $AdminAreaName, Field14 = $Field14, POBoxNumber = $POBoxNumber, City = $City, Province = $Province, Barcode = $Barcode, Block = $Block, Id = $Id, District = $District, Line4 = $Line4, Line5 = $Line5, CountryName = $CountryName, BuildingName = $BuildingName, PostalCode = $PostalCode, DomesticId = $DomesticId, ProvinceName = $ProvinceName, Language = $Language, Neighbourhood = $Neighbourhood, Field19 = $Field19, Field17 = $Field17, Field18 = $Field18, DataLevel = $DataLevel, Field4 = $Field4, Field5 = $Field5, Type = $Type, Field2 = $Field2, Field3 = $Field3, Field8 = $Field8, Field9 = $Field9, LanguageAlternatives = $LanguageAlternatives, Field6 = $Field6, BuildingNumber = $BuildingNumber, Field7 = $Field7, AdminAreaCode = $AdminAreaCode, Field20 = $Field20, ProvinceCode = $ProvinceCode, SecondaryStreet = $SecondaryStreet, Line1 = $Line1, Field1 = $Field1, Line2 = $Line2, Line3 = $Line3]"
    }
}
