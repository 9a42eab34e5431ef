/*
 * Holds a parsed order-list reply as plain mutable data: a top-level object with header strings, a
 * count and a list of orders, and below each order a tree of static nested beans for products,
 * feature groups, product details, inventory, features, prices and content entries. No method
 * computes, validates or copies anything; each getter returns its field and each setter overwrites
 * it. Because the fields are also public, direct field access and the accessors read and write the
 * same storage. No order of calls is required: an object is usable right after construction, with
 * every field declared here null except the one float field, which starts at zero.
 */
package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

import app.core.main.home.location.MapOrderProductAdapter;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field declared
 * below starts as null; whatever this type gains from BaseModel comes from that superclass.
 */
public class OrderResponse extends BaseModel {
    
    /**
     * Each bosent field is a String kept exactly as set, with no trimming or format check; a field
     * that was never filled stays null, so a comparison written as "x".equals(getBosentAcctDate())
     * is false on a missing value, while getBosentAcctDate().equals("x") throws
     * NullPointerException.
     */
    public String bosentAcctDate;
    public String bosentBackSeqNum;
    public String bosentChannelId;
    public String bosentCurrentNum;
    public String bosentFilFlg;
    public String bosentFilPath;
    /**
     * The page positions are Strings, so ordering them as text differs from ordering them as
     * numbers: "10".compareTo("9") is negative because '1' sorts before '9'. Any numeric use needs
     * a parse first, and Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    public String bosentPageEnd;
    public String bosentPageStart;
    public String bosentPageTotalNum;
    /**
     * Held as a String flag; no method here interprets it, so its meaning is whatever the code
     * reading this object checks for.
     */
    public String bosentPgUpDownFlag;
    /**
     * The return code is text, so matching it takes equals; == only tests whether two references
     * point to the same String object and can be false for equal text built at runtime.
     */
    public String bosentRetCode;
    public String bosentRetMsg;
    public String bosentRetStatus;
    public String bosentTotalNum;
    /**
     * totalCount is a String stored independently of reqOrdList, and nothing here keeps the two in
     * agreement; a count of "25" can sit beside a list of 10 entries, since neither is derived
     * from the other.
     */
    public String totalCount;
    /**
     * Null when never set; no empty list is created by default, so a loop such as for
     * (ReqOrdListBean b : getReqOrdList()) throws NullPointerException on an object whose list was
     * not filled.
     */
    public List<ReqOrdListBean> reqOrdList;

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public String getBosentChannelId() {
        return bosentChannelId;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public String getBosentRetMsg() {
        return bosentRetMsg;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    /**
     * Returns the stored list itself, not a copy: adding or removing through the returned
     * reference changes this object's contents, and the same list is seen through the public
     * field.
     */
    public List<ReqOrdListBean> getReqOrdList() {
        return reqOrdList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public void setBosentChannelId(String bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public void setBosentRetMsg(String bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    /**
     * Stores the caller's reference as is, so later changes the caller makes to that list show up
     * here; passing null clears the list, and the previous list is simply no longer held by this
     * object.
     */
    public void setReqOrdList(List<ReqOrdListBean> reqOrdList) {
        this.reqOrdList = reqOrdList;
    }

    /**
     * Accepts any String, including text that is not a number; nothing is parsed until a reader
     * converts it.
     */
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Static nested, so an instance needs no enclosing OrderResponse: new
     * OrderResponse.ReqOrdListBean() works on its own, and orders can be built or moved between
     * responses without a tie to one parent. Every field is set independently and no field value
     * is checked against another.
     */
    public static class ReqOrdListBean {
        
        public String deviceId;
        public String reportId;
        public String statusId;
        public String showButton;
        public String requirementId;
        public String orderId;
        /**
         * The only primitive field in the order, so it can never be null: an unset distance reads
         * as 0.0f and cannot be told apart from a real zero. As a float it keeps about seven
         * significant digits; for instance 16777217 cannot be held exactly and becomes 16777216.
         */
        public float distance;
        public String partyPhoneTo;
        public String address;
        /**
         * Coordinates are Strings, so using them as numbers takes a parse; Double.parseDouble
         * throws NullPointerException on null and NumberFormatException on non-numeric text, so
         * either case surfaces at the caller, not here.
         */
        public String partyLatitudeTo;
        public String partyLongitudeTo;
        public String partyAddressTo;
        public String partyNameTo;
        public String partyIdTo;
        public String partyImgProcess;
        public String partyNameProcess;
        public String partyIdProcess;
        /**
         * reqOrdId, orderId and requirementId are three separate Strings; none is filled from
         * another, so each holds only what was set on it.
         */
        public String reqOrdId;
        public String examinerIdNumber;
        public String appointmentTime;
        /**
         * Amounts such as totalAmount and earningPrice are Strings with no scale or currency
         * attached; no arithmetic is done on them here, and any conversion, rounding or comparison
         * happens in the code that reads them.
         */
        public String totalAmount;
        public String statusDesc;
        public String earningPrice;
        public String appointmentDate;
        public String examinerPhone;
        public String examinerAge;
        public String partyNameFrom;
        public String partyIdFrom;
        public String examinerName;
        public String reportImgUrl;
        public String accompanyType;
        public String examinerGender;
        public String examinerBackImg;
        public String appointmentEndTime;
        /**
         * A String rather than a boolean, so besides the text it is meant to carry it can be null
         * or any other value; a check written as equals against one literal treats null and
         * unknown text alike as not matching.
         */
        public String isOthersPay;
        public String examinerFrontImg;
        /**
         * Products attached to this order, null when unset; getProductList and setProductList
         * share the live reference the same way the outer list accessors do.
         */
        public List<ProductListBean> productList;
        // Attached at runtime for display; kept out of serialization
        public transient MapOrderProductAdapter adapter;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getShowButton() {
            return showButton;
        }

        public void setShowButton(String showButton) {
            this.showButton = showButton;
        }

        public String getRequirementId() {
            return requirementId;
        }

        public void setRequirementId(String requirementId) {
            this.requirementId = requirementId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns the primitive, so callers need no null check, but an absent value already reads
         * as 0.0f by the time it gets here.
         */
        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public String getPartyPhoneTo() {
            return partyPhoneTo;
        }

        public void setPartyPhoneTo(String partyPhoneTo) {
            this.partyPhoneTo = partyPhoneTo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPartyLatitudeTo() {
            return partyLatitudeTo;
        }

        public void setPartyLatitudeTo(String partyLatitudeTo) {
            this.partyLatitudeTo = partyLatitudeTo;
        }

        public String getPartyLongitudeTo() {
            return partyLongitudeTo;
        }

        public void setPartyLongitudeTo(String partyLongitudeTo) {
            this.partyLongitudeTo = partyLongitudeTo;
        }

        public String getPartyAddressTo() {
            return partyAddressTo;
        }

        public void setPartyAddressTo(String partyAddressTo) {
            this.partyAddressTo = partyAddressTo;
        }

        public String getPartyNameTo() {
            return partyNameTo;
        }

        public void setPartyNameTo(String partyNameTo) {
            this.partyNameTo = partyNameTo;
        }

        public String getPartyIdTo() {
            return partyIdTo;
        }

        public void setPartyIdTo(String partyIdTo) {
            this.partyIdTo = partyIdTo;
        }

        public String getPartyImgProcess() {
            return partyImgProcess;
        }

        public void setPartyImgProcess(String partyImgProcess) {
            this.partyImgProcess = partyImgProcess;
        }

        public String getPartyNameProcess() {
            return partyNameProcess;
        }

        public void setPartyNameProcess(String partyNameProcess) {
            this.partyNameProcess = partyNameProcess;
        }

        public String getPartyIdProcess() {
            return partyIdProcess;
        }

        public void setPartyIdProcess(String partyIdProcess) {
            this.partyIdProcess = partyIdProcess;
        }

        public String getReqOrdId() {
            return reqOrdId;
        }

        public void setReqOrdId(String reqOrdId) {
            this.reqOrdId = reqOrdId;
        }

        public String getExaminerIdNumber() {
            return examinerIdNumber;
        }

        public void setExaminerIdNumber(String examinerIdNumber) {
            this.examinerIdNumber = examinerIdNumber;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getEarningPrice() {
            return earningPrice;
        }

        public void setEarningPrice(String earningPrice) {
            this.earningPrice = earningPrice;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public String getExaminerPhone() {
            return examinerPhone;
        }

        public void setExaminerPhone(String examinerPhone) {
            this.examinerPhone = examinerPhone;
        }

        public String getExaminerAge() {
            return examinerAge;
        }

        public void setExaminerAge(String examinerAge) {
            this.examinerAge = examinerAge;
        }

        public String getPartyNameFrom() {
            return partyNameFrom;
        }

        public void setPartyNameFrom(String partyNameFrom) {
            this.partyNameFrom = partyNameFrom;
        }

        public String getPartyIdFrom() {
            return partyIdFrom;
        }

        public void setPartyIdFrom(String partyIdFrom) {
            this.partyIdFrom = partyIdFrom;
        }

        public String getExaminerName() {
            return examinerName;
        }

        public void setExaminerName(String examinerName) {
            this.examinerName = examinerName;
        }

        public String getReportImgUrl() {
            return reportImgUrl;
        }

        public void setReportImgUrl(String reportImgUrl) {
            this.reportImgUrl = reportImgUrl;
        }

        public String getAccompanyType() {
            return accompanyType;
        }

        public void setAccompanyType(String accompanyType) {
            this.accompanyType = accompanyType;
        }

        public String getExaminerGender() {
            return examinerGender;
        }

        public void setExaminerGender(String examinerGender) {
            this.examinerGender = examinerGender;
        }

        public String getExaminerBackImg() {
            return examinerBackImg;
        }

        public void setExaminerBackImg(String examinerBackImg) {
            this.examinerBackImg = examinerBackImg;
        }

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public void setAppointmentEndTime(String appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public String getIsOthersPay() {
            return isOthersPay;
        }

        public void setIsOthersPay(String isOthersPay) {
            this.isOthersPay = isOthersPay;
        }

        public String getExaminerFrontImg() {
            return examinerFrontImg;
        }

        public void setExaminerFrontImg(String examinerFrontImg) {
            this.examinerFrontImg = examinerFrontImg;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Returns null until setAdapter has been called on this instance; because the field is
         * transient, a copy rebuilt by a serializer that honors that modifier also returns null
         * here, so code reading it after such a round trip must attach an adapter again.
         */
        public MapOrderProductAdapter getAdapter() {
            return adapter;
        }

        /**
         * Stores the reference directly; the adapter exists only on this in-memory order and is
         * not one of the data fields the other accessors cover.
         */
        public void setAdapter(MapOrderProductAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Static nested inside ReqOrdListBean, so it is created with new
         * OrderResponse.ReqOrdListBean.ProductListBean() without any order instance. Its
         * productData field uses the ProductDataBean declared inside this class, the one holding
         * only orderLabelList.
         */
        public static class ProductListBean {

            public String productId;
            public String productName;
            /**
             * productAmount is kept as text; no code here decides whether it is a quantity or a
             * price, and parsing it is left to the caller.
             */
            public String productAmount;
            public String detailImageUrl;
            /**
             * Within ProductListBean the simple name ProductDataBean resolves to
             * ProductListBean.ProductDataBean, the small bean with a label list, not the larger
             * class of the same name under ProductFeatureGroupBean.
             */
            public ProductDataBean productData;
            /**
             * Each group entry carries its own productId, productName and detailImageUrl, stored
             * apart from this bean's fields of the same names; nothing copies or compares them, so
             * they can differ.
             */
            public List<ProductFeatureGroupBean> productFeatureGroup;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductAmount() {
                return productAmount;
            }

            public void setProductAmount(String productAmount) {
                this.productAmount = productAmount;
            }

            public String getDetailImageUrl() {
                return detailImageUrl;
            }

            public void setDetailImageUrl(String detailImageUrl) {
                this.detailImageUrl = detailImageUrl;
            }

            public ProductDataBean getProductData() {
                return productData;
            }

            public void setProductData(ProductDataBean productData) {
                this.productData = productData;
            }

            public List<ProductFeatureGroupBean> getProductFeatureGroup() {
                return productFeatureGroup;
            }

            public void setProductFeatureGroup(List<ProductFeatureGroupBean> productFeatureGroup) {
                this.productFeatureGroup = productFeatureGroup;
            }

            /**
             * Two member classes here are named ProductDataBean, so code outside must write the
             * full path, OrderResponse.ReqOrdListBean.ProductListBean.ProductDataBean for this
             * one; importing both by their simple name in one source file is a compile error.
             */
            public static class ProductDataBean {

                public List<OrderLabelListBean> orderLabelList;

                public List<OrderLabelListBean> getOrderLabelList() {
                    return orderLabelList;
                }

                public void setOrderLabelList(List<OrderLabelListBean> orderLabelList) {
                    this.orderLabelList = orderLabelList;
                }

                /**
                 * Each label holds an id, a type id, a name and four Long stamps; entries stay in
                 * the order they were put into the list, and nothing here removes duplicates.
                 */
                public static class OrderLabelListBean {

                    public String productCategoryId;
                    public String productCategoryTypeId;
                    public String categoryName;
                    /**
                     * Stamps are boxed Long, so an absent value is null rather than 0, and
                     * unboxing it, as in long t = getCreatedStamp(), throws NullPointerException.
                     * Comparing two stamps with == checks identity: two separately boxed values of
                     * 1000L can compare false, while equals compares the numbers.
                     */
                    public Long createdStamp;
                    public Long createdTxStamp;
                    public Long lastUpdatedStamp;
                    public Long lastUpdatedTxStamp;

                    public String getProductCategoryId() {
                        return productCategoryId;
                    }

                    public void setProductCategoryId(String productCategoryId) {
                        this.productCategoryId = productCategoryId;
                    }

                    public String getProductCategoryTypeId() {
                        return productCategoryTypeId;
                    }

                    public void setProductCategoryTypeId(String productCategoryTypeId) {
                        this.productCategoryTypeId = productCategoryTypeId;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    /**
                     * Returns the boxed value as stored, with no conversion to a date or time
                     * type; the unit of the number is not fixed by any code here.
                     */
                    public Long getCreatedStamp() {
                        return createdStamp;
                    }

                    public void setCreatedStamp(Long createdStamp) {
                        this.createdStamp = createdStamp;
                    }

                    public Long getCreatedTxStamp() {
                        return createdTxStamp;
                    }

                    public void setCreatedTxStamp(Long createdTxStamp) {
                        this.createdTxStamp = createdTxStamp;
                    }

                    public Long getLastUpdatedStamp() {
                        return lastUpdatedStamp;
                    }

                    public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                        this.lastUpdatedStamp = lastUpdatedStamp;
                    }

                    public Long getLastUpdatedTxStamp() {
                        return lastUpdatedTxStamp;
                    }

                    public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                        this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                    }
                }
            }

            /**
             * A feature-group entry under a product. Besides its own id, name, image, status and
             * remark, it owns a ProductDataBean declared inside it, which carries the full product
             * detail tree.
             */
            public static class ProductFeatureGroupBean {

                public String productId;
                public String productName;
                public String detailImageUrl;
                /**
                 * This statusId is separate from the statusId on the order and on the inventory;
                 * all three are stored independently.
                 */
                public String statusId;
                /**
                 * Declared as Object, so it can hold any type or null; using it as a specific type
                 * needs an instanceof test first, because a cast to a type it does not have throws
                 * ClassCastException.
                 */
                public Object remark;
                /**
                 * Here the simple name ProductDataBean means the class declared inside
                 * ProductFeatureGroupBean, which shadows the same-named class in the enclosing
                 * ProductListBean; so this field is the detailed product bean, not the label-list
                 * one used by ProductListBean.productData.
                 */
                public ProductDataBean productData;

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getDetailImageUrl() {
                    return detailImageUrl;
                }

                public void setDetailImageUrl(String detailImageUrl) {
                    this.detailImageUrl = detailImageUrl;
                }

                public String getStatusId() {
                    return statusId;
                }

                public void setStatusId(String statusId) {
                    this.statusId = statusId;
                }

                /**
                 * Returns the stored Object unchanged; its concrete type depends entirely on what
                 * was set.
                 */
                public Object getRemark() {
                    return remark;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
                }

                public ProductDataBean getProductData() {
                    return productData;
                }

                public void setProductData(ProductDataBean productData) {
                    this.productData = productData;
                }

                /**
                 * The detailed product record: scalar attributes, a nested inventory bean and
                 * three lists for features, prices and content. Outside this class its full name
                 * is
                 * OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean.ProductDataBean.
                 */
                public static class ProductDataBean {

                    /**
                     * productId and prodId are distinct fields; neither is filled from the other,
                     * so one may be set while the other stays null.
                     */
                    public String productId;
                    public String productPriceType;
                    public String flag;
                    public String internalName;
                    public String productName;
                    public String description;
                    public String productTypeId;
                    /**
                     * Boxed Integer, so null stands for absent; an expression such as
                     * getBillOfMaterialLevel() + 1 unboxes and throws NullPointerException when it
                     * is null.
                     */
                    public Integer billOfMaterialLevel;
                    public String detailImageUrl;
                    /**
                     * isVariant, isVirtual, requireAmount, requireInventory and isAdImage are all
                     * Strings, not booleans; their meaning comes from whatever text the reader
                     * checks for, and each may be null.
                     */
                    public String isVariant;
                    public String isVirtual;
                    /**
                     * A single nested inventory object, or null; reading
                     * getProductInventory().getTotal() without a null check throws when no
                     * inventory was set.
                     */
                    public ProductInventoryBean productInventory;
                    public String requireAmount;
                    public String manufacturerPartyId;
                    /**
                     * The four Long stamps and the String fields createdDate and lastModifiedDate
                     * are independent; no code here converts one form into the other, so they can
                     * disagree or be partly null.
                     */
                    public Long createdStamp;
                    public Long createdTxStamp;
                    public Long lastUpdatedStamp;
                    public Long lastUpdatedTxStamp;
                    public String requireInventory;
                    public String isAdImage;
                    public String prodId;
                    public String lastModifiedByUserLogin;
                    public String createdByUserLogin;
                    public String createdDate;
                    public String lastModifiedDate;
                    /**
                     * These three lists follow the same pattern as the rest of the tree: null
                     * until set, returned and stored by reference, with no copying.
                     */
                    public List<ProductFeatureBean> productFeature;
                    public List<ProductPriceListBean> productPriceList;
                    public List<ProductContentListBean> productContentList;

                    public String getProductId() {
                        return productId;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }

                    public String getProductPriceType() {
                        return productPriceType;
                    }

                    public void setProductPriceType(String productPriceType) {
                        this.productPriceType = productPriceType;
                    }

                    public String getFlag() {
                        return flag;
                    }

                    public void setFlag(String flag) {
                        this.flag = flag;
                    }

                    public String getInternalName() {
                        return internalName;
                    }

                    public void setInternalName(String internalName) {
                        this.internalName = internalName;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public String getProductTypeId() {
                        return productTypeId;
                    }

                    public void setProductTypeId(String productTypeId) {
                        this.productTypeId = productTypeId;
                    }

                    public Integer getBillOfMaterialLevel() {
                        return billOfMaterialLevel;
                    }

                    public void setBillOfMaterialLevel(Integer billOfMaterialLevel) {
                        this.billOfMaterialLevel = billOfMaterialLevel;
                    }

                    public String getDetailImageUrl() {
                        return detailImageUrl;
                    }

                    public void setDetailImageUrl(String detailImageUrl) {
                        this.detailImageUrl = detailImageUrl;
                    }

                    public String getIsVariant() {
                        return isVariant;
                    }

                    public void setIsVariant(String isVariant) {
                        this.isVariant = isVariant;
                    }

                    public String getIsVirtual() {
                        return isVirtual;
                    }

                    public void setIsVirtual(String isVirtual) {
                        this.isVirtual = isVirtual;
                    }

                    public ProductInventoryBean getProductInventory() {
                        return productInventory;
                    }

                    public void setProductInventory(ProductInventoryBean productInventory) {
                        this.productInventory = productInventory;
                    }

                    public String getRequireAmount() {
                        return requireAmount;
                    }

                    public void setRequireAmount(String requireAmount) {
                        this.requireAmount = requireAmount;
                    }

                    public String getManufacturerPartyId() {
                        return manufacturerPartyId;
                    }

                    public void setManufacturerPartyId(String manufacturerPartyId) {
                        this.manufacturerPartyId = manufacturerPartyId;
                    }

                    public Long getCreatedStamp() {
                        return createdStamp;
                    }

                    public void setCreatedStamp(Long createdStamp) {
                        this.createdStamp = createdStamp;
                    }

                    public Long getCreatedTxStamp() {
                        return createdTxStamp;
                    }

                    public void setCreatedTxStamp(Long createdTxStamp) {
                        this.createdTxStamp = createdTxStamp;
                    }

                    public Long getLastUpdatedStamp() {
                        return lastUpdatedStamp;
                    }

                    public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                        this.lastUpdatedStamp = lastUpdatedStamp;
                    }

                    public Long getLastUpdatedTxStamp() {
                        return lastUpdatedTxStamp;
                    }

                    public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                        this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                    }

                    public String getRequireInventory() {
                        return requireInventory;
                    }

                    public void setRequireInventory(String requireInventory) {
                        this.requireInventory = requireInventory;
                    }

                    public String getIsAdImage() {
                        return isAdImage;
                    }

                    public void setIsAdImage(String isAdImage) {
                        this.isAdImage = isAdImage;
                    }

                    public String getProdId() {
                        return prodId;
                    }

                    public void setProdId(String prodId) {
                        this.prodId = prodId;
                    }

                    public String getLastModifiedByUserLogin() {
                        return lastModifiedByUserLogin;
                    }

                    public void setLastModifiedByUserLogin(String lastModifiedByUserLogin) {
                        this.lastModifiedByUserLogin = lastModifiedByUserLogin;
                    }

                    public String getCreatedByUserLogin() {
                        return createdByUserLogin;
                    }

                    public void setCreatedByUserLogin(String createdByUserLogin) {
                        this.createdByUserLogin = createdByUserLogin;
                    }

                    public String getCreatedDate() {
                        return createdDate;
                    }

                    public void setCreatedDate(String createdDate) {
                        this.createdDate = createdDate;
                    }

                    public String getLastModifiedDate() {
                        return lastModifiedDate;
                    }

                    public void setLastModifiedDate(String lastModifiedDate) {
                        this.lastModifiedDate = lastModifiedDate;
                    }

                    public List<ProductFeatureBean> getProductFeature() {
                        return productFeature;
                    }

                    public void setProductFeature(List<ProductFeatureBean> productFeature) {
                        this.productFeature = productFeature;
                    }

                    /**
                     * An empty list and null are different states here; get(0) on the result
                     * throws IndexOutOfBoundsException when the list is empty and
                     * NullPointerException is thrown first when the list itself is null.
                     */
                    public List<ProductPriceListBean> getProductPriceList() {
                        return productPriceList;
                    }

                    public void setProductPriceList(List<ProductPriceListBean> productPriceList) {
                        this.productPriceList = productPriceList;
                    }

                    public List<ProductContentListBean> getProductContentList() {
                        return productContentList;
                    }

                    public void setProductContentList(List<ProductContentListBean> productContentList) {
                        this.productContentList = productContentList;
                    }

                    /**
                     * Static nested inside the detailed ProductDataBean, so from outside it is
                     * reached through that full path and can be constructed on its own.
                     */
                    public static class ProductInventoryBean {

                        public String inventoryId;
                        public String uomId;
                        public String productId;
                        /**
                         * total, sold, avilable and invalid are each stored as given; none is
                         * computed from the others, so a record with total 10 and sold 3 keeps
                         * whatever avilable value was set, not 7. Being Integer, each may be null,
                         * and unboxing a null one in arithmetic throws NullPointerException.
                         */
                        public Integer total;
                        public Integer sold;
                        public Integer avilable;
                        public Integer invalid;
                        public String productStoreId;
                        public String statusId;
                        public Long createdStamp;
                        public Long createdTxStamp;
                        public Long lastUpdatedStamp;
                        public Long lastUpdatedTxStamp;
                        /**
                         * fromDate is a Long like the stamps above, not a date object; no code
                         * here fixes its unit or time zone.
                         */
                        public Long fromDate;

                        public String getInventoryId() {
                            return inventoryId;
                        }

                        public void setInventoryId(String inventoryId) {
                            this.inventoryId = inventoryId;
                        }

                        public String getUomId() {
                            return uomId;
                        }

                        public void setUomId(String uomId) {
                            this.uomId = uomId;
                        }

                        public String getProductId() {
                            return productId;
                        }

                        public void setProductId(String productId) {
                            this.productId = productId;
                        }

                        public Integer getTotal() {
                            return total;
                        }

                        public void setTotal(Integer total) {
                            this.total = total;
                        }

                        public Integer getSold() {
                            return sold;
                        }

                        public void setSold(Integer sold) {
                            this.sold = sold;
                        }

                        /**
                         * Returns the boxed value; comparing two such Integers with == checks
                         * identity, which happens to hold for a value like 100 because
                         * Integer.valueOf caches -128 to 127, but may fail for 1000, while equals
                         * compares the numbers.
                         */
                        public Integer getAvilable() {
                            return avilable;
                        }

                        public void setAvilable(Integer avilable) {
                            this.avilable = avilable;
                        }

                        public Integer getInvalid() {
                            return invalid;
                        }

                        public void setInvalid(Integer invalid) {
                            this.invalid = invalid;
                        }

                        public String getProductStoreId() {
                            return productStoreId;
                        }

                        public void setProductStoreId(String productStoreId) {
                            this.productStoreId = productStoreId;
                        }

                        public String getStatusId() {
                            return statusId;
                        }

                        public void setStatusId(String statusId) {
                            this.statusId = statusId;
                        }

                        public Long getCreatedStamp() {
                            return createdStamp;
                        }

                        public void setCreatedStamp(Long createdStamp) {
                            this.createdStamp = createdStamp;
                        }

                        public Long getCreatedTxStamp() {
                            return createdTxStamp;
                        }

                        public void setCreatedTxStamp(Long createdTxStamp) {
                            this.createdTxStamp = createdTxStamp;
                        }

                        public Long getLastUpdatedStamp() {
                            return lastUpdatedStamp;
                        }

                        public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                            this.lastUpdatedStamp = lastUpdatedStamp;
                        }

                        public Long getLastUpdatedTxStamp() {
                            return lastUpdatedTxStamp;
                        }

                        public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                        }

                        public Long getFromDate() {
                            return fromDate;
                        }

                        public void setFromDate(Long fromDate) {
                            this.fromDate = fromDate;
                        }
                    }

                    /**
                     * One feature entry of a product: six String fields, each set independently;
                     * its description is separate from the product's own description field.
                     */
                    public static class ProductFeatureBean {

                        public String productFeatureApplTypeId;
                        public String productFeatureId;
                        public String productFeatureTypeId;
                        public String idCode;
                        public String typeDescription;
                        public String description;

                        public String getProductFeatureApplTypeId() {
                            return productFeatureApplTypeId;
                        }

                        public void setProductFeatureApplTypeId(String productFeatureApplTypeId) {
                            this.productFeatureApplTypeId = productFeatureApplTypeId;
                        }

                        public String getProductFeatureId() {
                            return productFeatureId;
                        }

                        public void setProductFeatureId(String productFeatureId) {
                            this.productFeatureId = productFeatureId;
                        }

                        public String getProductFeatureTypeId() {
                            return productFeatureTypeId;
                        }

                        public void setProductFeatureTypeId(String productFeatureTypeId) {
                            this.productFeatureTypeId = productFeatureTypeId;
                        }

                        public String getIdCode() {
                            return idCode;
                        }

                        public void setIdCode(String idCode) {
                            this.idCode = idCode;
                        }

                        /**
                         * typeDescription and description are returned as stored; neither is
                         * derived from productFeatureTypeId or productFeatureId.
                         */
                        public String getTypeDescription() {
                            return typeDescription;
                        }

                        public void setTypeDescription(String typeDescription) {
                            this.typeDescription = typeDescription;
                        }

                        public String getDescription() {
                            return description;
                        }

                        public void setDescription(String description) {
                            this.description = description;
                        }
                    }

                    /**
                     * One price entry with currency, price type, purpose id and price, all
                     * Strings. A product may hold several in productPriceList, and nothing here
                     * picks one of them or checks that their currencies match.
                     */
                    public static class ProductPriceListBean {

                        public String currency;
                        public String priceType;
                        public String productPricePurposeId;
                        /**
                         * price is text, so "9.90".equals("9.9") is false even though both parse
                         * to the same number; any numeric comparison or sum needs a parse first.
                         */
                        public String price;

                        public String getCurrency() {
                            return currency;
                        }

                        public void setCurrency(String currency) {
                            this.currency = currency;
                        }

                        public String getPriceType() {
                            return priceType;
                        }

                        public void setPriceType(String priceType) {
                            this.priceType = priceType;
                        }

                        public String getProductPricePurposeId() {
                            return productPricePurposeId;
                        }

                        public void setProductPricePurposeId(String productPricePurposeId) {
                            this.productPricePurposeId = productPricePurposeId;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }
                    }

                    /**
                     * Holds only a productId; entries in productContentList carry nothing else in
                     * this class.
                     */
                    public static class ProductContentListBean {

                        public String productId;

                        public String getProductId() {
                            return productId;
                        }

                        /**
                         * Overwrites the id without any check; null is accepted and stored.
                         */
                        public void setProductId(String productId) {
                            this.productId = productId;
                        }
                    }
                }
            }
        }
    }

}
