package com.dorvavio.sybc.beans;

/**
 * The logged-in boat owner, as stored in login_data. All values are strings.
 */
public class User {
    private String personId;
    private String userState;//2 账号被限制
    private String state;//认证状态 0未认证 1审核中 2已认证 3未通过
    private String boatId;
    private String boatType;
    private String bigBoatType;
    private String realName;
    private String boatName;
    private String mobilePhone;
    private String idCard;
    private String mainIcon;
    private String cardIdPicPositive;
    private String holdCardIdPicPositive;
    private String picShipSurvey;
    private String successCount;
    private String star;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBoatId() {
        return boatId;
    }

    public void setBoatId(String boatId) {
        this.boatId = boatId;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBoatName() {
        return boatName;
    }

    public void setBoatName(String boatName) {
        this.boatName = boatName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMainIcon() {
        return mainIcon;
    }

    public void setMainIcon(String mainIcon) {
        this.mainIcon = mainIcon;
    }

    public String getCardIdPicPositive() {
        return cardIdPicPositive;
    }

    public void setCardIdPicPositive(String cardIdPicPositive) {
        this.cardIdPicPositive = cardIdPicPositive;
    }

    public String getHoldCardIdPicPositive() {
        return holdCardIdPicPositive;
    }

    public void setHoldCardIdPicPositive(String holdCardIdPicPositive) {
        this.holdCardIdPicPositive = holdCardIdPicPositive;
    }

    public String getPicShipSurvey() {
        return picShipSurvey;
    }

    public void setPicShipSurvey(String picShipSurvey) {
        this.picShipSurvey = picShipSurvey;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
