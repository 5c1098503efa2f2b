/*
 * Serializable order record like Trip but not related to it by inheritance. It has every Trip
 * field except goodsState, plus mainIcon, name, concatName and starComment. Converting between the
 * two means copying field by field: goodsState is dropped in one direction, and the four extra
 * fields stay null in the other. All values are Strings, stored as given and unchecked.
 */
package com.dorvavio.sybc.beans;

import java.io.Serializable;

public class TripDatainfo implements Serializable {
    /**
     * mainIcon and name are two strings that Trip lacks. Like every field here, they stay null
     * until set.
     */
    private String mainIcon;
    private String name;

    private String id;
    private String originPlace;
    private String destination;
    private String required;//要求 精确到货
    private String cargoName;
    private String count;//重量
    private String cargoPay;//运费 数字格式
    /**
     * createTime and updateTime are stored as text, so ordering by time requires callers to parse
     * them.
     */
    private String createTime;
    private String updateTime;

    /**
     * No constructor is declared, so the default one leaves every field null. Fields change only
     * through the setters, each of which stores its argument without checks.
     */
    private String concatName;
    private String originCity;
    private String boatType;
    private String contactPhone;
    private String bigBoatType;//大吨位类型
    private String orderType;
    private String orderYtime;
    /**
     * smallOrderState and bigOrderState are independent strings; setting one leaves the other
     * unchanged.
     */
    private String smallOrderState;
    private String bigOrderState;
    /**
     * The three ids are strings, so matching them against other records needs equals, not ==.
     */
    private String boatId;
    private String boatPersonId;
    private String personId;
    /**
     * orderHistory, star and starComment are plain text; star needs parsing before any numeric
     * use.
     */
    private String orderHistory;
    private String star;
    private String starComment;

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

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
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

    public String getBoatType() {
        return boatType;
    }

    public void setBoatType(String boatType) {
        this.boatType = boatType;
    }

    public String getBigBoatType() {
        return bigBoatType;
    }

    public void setBigBoatType(String bigBoatType) {
        this.bigBoatType = bigBoatType;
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

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getConcatName() {
        return concatName;
    }

    public void setConcatName(String concatName) {
        this.concatName = concatName;
    }

    public String getOrderHistory() {
        return orderHistory;
    }

    public void setOrderHistory(String orderHistory) {
        this.orderHistory = orderHistory;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainIcon() {
        return mainIcon;
    }

    public void setMainIcon(String mainIcon) {
        this.mainIcon = mainIcon;
    }

    public String getStarComment() {
        return starComment;
    }

    public void setStarComment(String starComment) {
        this.starComment = starComment;
    }
}
