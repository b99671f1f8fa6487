/*
 * Mutable record for one drug variant, filled through the constructor and read mostly by
 * DrugAdapter, which renders name, kind, dose, box, inn, company and indication for each row and
 * uses the id and the dosage texts when a row is tapped. The constructor stores every argument as
 * given and checks nothing, so callers decide what empty values look like. A setter changes a
 * single field, and rows already drawn show the change only when the list is redrawn.
 */
package com.draralia.drwidget_calcmed.data;

public final class Drug {

  /**
   * Sent as the "Wid" argument when the detail screen opens for this drug.
   */
  private int id;
  /**
   * DrugAdapter calls isEmpty on dose and inn and takes the first character of name, so a drug
   * shown there needs non-null dose and inn and a non-empty name.
   */
  private String name, dose, box, kind, inn, company, priceString;
  private Prices prices;
  private String description, atc, atcDescr;
  /**
   * Read without a null check when a row is drawn or its indicator is tapped, so a listed drug
   * needs a non-null indication.
   */
  private Indication indication;
  /**
   * dosageShort and dosageLong, together with name, dose, kind and box, are handed back through
   * CalcUtils when the list was opened for a calculation.
   */
  private String dosageShort, dosageLong, warnDescr;


  public Drug(int id, String name, String dose, String box, String kind,
              String inn, String company, String priceString,
              Prices prices, String description, String atc, String atcDescr,
              Indication indication, String dosageShort, String dosageLong, String warnDescr) {
    this.id = id;
    this.name = name;
    this.dose = dose;
    this.box = box;
    this.kind = kind;
    this.inn = inn;
    this.company = company;
    this.priceString = priceString;
    this.prices = prices;

    this.description = description;
    this.atc = atc;
    this.atcDescr = atcDescr;

    this.indication = indication;

    this.dosageShort = dosageShort;
    this.dosageLong = dosageLong;
    this.warnDescr = warnDescr;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDose() {
    return dose;
  }

  public void setDose(String dose) {
    this.dose = dose;
  }

  public String getBox() {
    return box;
  }

  public void setBox(String box) {
    this.box = box;
  }

  public String getKind() {
    return kind;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  public String getInn() {
    return inn;
  }

  public void setInn(String inn) {
    this.inn = inn;
  }

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public String getPriceString() {
    return priceString;
  }

  public void setPriceString(String priceString) {
    this.priceString = priceString;
  }

  public Prices getPrices() {
    return prices;
  }

  public void setPrices(Prices prices) {
    this.prices = prices;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getAtc() {
    return atc;
  }

  public void setAtc(String atc) {
    this.atc = atc;
  }

  public String getAtcDescr() {
    return atcDescr;
  }

  public void setAtcDescr(String atcDescr) {
    this.atcDescr = atcDescr;
  }

  public Indication getIndication() {
    return indication;
  }

  public void setIndication(Indication indication) {
    this.indication = indication;
  }

  public String getDosageShort() {
    return dosageShort;
  }

  public void setDosageShort(String dosageShort) {
    this.dosageShort = dosageShort;
  }

  public String getDosageLong() {
    return dosageLong;
  }

  public void setDosageLong(String dosageLong) {
    this.dosageLong = dosageLong;
  }

  public String getWarnDescr() {
    return warnDescr;
  }

  public void setWarnDescr(String warnDescr) {
    this.warnDescr = warnDescr;
  }
}
