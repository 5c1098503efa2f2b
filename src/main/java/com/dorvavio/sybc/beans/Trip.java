/*
 * Serializable record of one order. Every value is held as a String with no parsing or validation,
 * so the whole object can go into a Bundle or Intent extra. Numeric-looking fields such as count
 * and cargoPay must be parsed by callers. The four constants are string literals that nothing in
 * this class reads.
 */
package com.dorvavio.sybc.beans;

import java.io.Serializable;

public class Trip implements Serializable{

    /**
     * Compare these with equals, not ==, because a String built at run time is a different object
     * even when its text is the same.
     */
    public static final String CONFIRMATION="confirmation";
    public static final String HAVEINHAND="haveinhand";
    public static final String EVALUATE="evaluate";
    public static final String COMPLETE="complete";

    /**
     * Identifiers are strings too, so two records match by id only through equals. Nothing stops
     * id from being null.
     */
    private String id;
    private String originPlace;
    private String destination;
    private String required;//要求 精确到货
    private String cargoName;
    private String count;//重量
    private String cargoPay;//运费 数字格式
    /**
     * The class does not parse these times, so sorting or comparing by time requires callers to
     * parse their text.
     */
    private String createTime;
    private String updateTime;

    /**
     * goodsState, smallOrderState and bigOrderState are independent strings; setting one never
     * updates the others.
     */
    private String goodsState;
    private String originCity;
    private String boatType;
    private String contactPhone;
    private String bigBoatType;//大吨位类型
    private String orderType;
    private String orderYtime;
    private String smallOrderState;
    private String bigOrderState;
    /**
     * boatId, boatPersonId and personId are three separate ids, and nothing in this class links
     * them to other records.
     */
    private String boatId;
    private String boatPersonId;
    private String personId;

    /**
     * star is text, not a number, so any rating arithmetic must parse it and handle null.
     */
    private String star;

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getOrderHistory() {
        return orderHistory;
    }

    public void setOrderHistory(String orderHistory) {
        this.orderHistory = orderHistory;
    }

    /**
     * Declared after its accessors; Java methods may use a field declared later in the class, so
     * this placement changes nothing.
     */
    private String orderHistory;

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginPlace() {
        return originPlace;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCargoPay() {
        return cargoPay;
    }

    public void setCargoPay(String cargoPay) {
        this.cargoPay = cargoPay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getBoatId() {
        return boatId;
    }

    public void setBoatId(String boatId) {
        this.boatId = boatId;
    }

    public String getBoatPersonId() {
        return boatPersonId;
    }

    public void setBoatPersonId(String boatPersonId) {
        this.boatPersonId = boatPersonId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getBoatType() {
        return boatType;
    }

    public void setBoatType(String boatType) {
        this.boatType = boatType;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getBigBoatType() {
        return bigBoatType;
    }

    public void setBigBoatType(String bigBoatType) {
        this.bigBoatType = bigBoatType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderYtime() {
        return orderYtime;
    }

    public void setOrderYtime(String orderYtime) {
        this.orderYtime = orderYtime;
    }

    public String getSmallOrderState() {
        return smallOrderState;
    }

    public void setSmallOrderState(String smallOrderState) {
        this.smallOrderState = smallOrderState;
    }

    public String getBigOrderState() {
        return bigOrderState;
    }

    public void setBigOrderState(String bigOrderState) {
        this.bigOrderState = bigOrderState;
    }

}
