/*
 * Plain holder of one good's fields: every accessor reads or writes its field unchanged, with no
 * checks or derived values, so any rule between the prices lives in the callers.
 */
package com.welsalia.common.data.bean;

/**
 * One membership good (AhzyLib.getGoodList, AhzyApi.getGoodInfo). Prices in yuan: realPrice is what is paid,
 * discountPrice the price once the discount is claimed, originalPrice the struck-through one, reducedPrice the
 * amount the discount dialog offers.
 */
public class GoodInfo {
    /**
     * Primitive, so a good whose id was never set reads 0.
     */
    private long id;
    private String name;
    /**
     * Primitive double, so an unset realPrice reads 0.0, while discountPrice, originalPrice and
     * reducedPrice are boxed and read null when unset; callers unboxing those must handle null.
     */
    private double realPrice;
    private Double discountPrice;
    private Double originalPrice;
    private Double reducedPrice;
    private String angleCopy;
    /**
     * Primitive, so an unset flag reads false; its accessors are isAlipayRenewal() and
     * setAlipayRenewal(), without a repeated "is".
     */
    private boolean isAlipayRenewal;
    private String renewalScene;
    private String renewalType;
    private String memberType;
    /**
     * Boxed Boolean: null means no value was given, which differs from false, and unboxing a null
     * here throws NullPointerException.
     */
    private Boolean selectedSwitch;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getRealPrice() { return realPrice; }
    public void setRealPrice(double realPrice) { this.realPrice = realPrice; }
    public Double getDiscountPrice() { return discountPrice; }
    public void setDiscountPrice(Double discountPrice) { this.discountPrice = discountPrice; }
    public Double getOriginalPrice() { return originalPrice; }
    public void setOriginalPrice(Double originalPrice) { this.originalPrice = originalPrice; }
    public Double getReducedPrice() { return reducedPrice; }
    public void setReducedPrice(Double reducedPrice) { this.reducedPrice = reducedPrice; }
    public String getAngleCopy() { return angleCopy; }
    public void setAngleCopy(String angleCopy) { this.angleCopy = angleCopy; }
    public boolean isAlipayRenewal() { return isAlipayRenewal; }
    public void setAlipayRenewal(boolean alipayRenewal) { this.isAlipayRenewal = alipayRenewal; }
    public String getRenewalScene() { return renewalScene; }
    public void setRenewalScene(String renewalScene) { this.renewalScene = renewalScene; }
    public String getRenewalType() { return renewalType; }
    public void setRenewalType(String renewalType) { this.renewalType = renewalType; }
    public String getMemberType() { return memberType; }
    public void setMemberType(String memberType) { this.memberType = memberType; }
    public Boolean getSelectedSwitch() { return selectedSwitch; }
    public void setSelectedSwitch(Boolean selectedSwitch) { this.selectedSwitch = selectedSwitch; }
}
