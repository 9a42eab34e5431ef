/*
 * Gson maps a reply of orders into four nested levels: hospital groups, each group's orders, each
 * order's products, and each product's feature groups, each carrying a description. Every leaf
 * value stays a string as sent, so callers parse numbers, dates and flags themselves. A key
 * missing from the reply leaves its field null, including the lists, so callers check for null
 * before iterating. Getters return the fields themselves, not copies.
 */
package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;
import java.util.List;

/**
 * A page of orders grouped by hospital; status and desc beside them.
 */
public class NewOrderResponse extends BaseModel {
    /**
     * One entry per hospital group; it is null when the key is absent.
     */
    public List<ReqOrdListBean> reqOrdList;

    public List<ReqOrdListBean> getReqOrdList() {
        return reqOrdList;
    }

    /**
     * One hospital group: a name plus the orders placed there.
     */
    public static class ReqOrdListBean {
        public String hospitalName;
        public List<ReqOrderListBean> reqOrderList;

        public String getHospitalName() {
            return hospitalName;
        }

        public List<ReqOrderListBean> getReqOrderList() {
            return reqOrderList;
        }

        /**
         * One order. The status fields, button flag, appointment fields and party fields are all
         * kept as text.
         */
        public static class ReqOrderListBean {
            public String reqOrdId;
            public String statusId;
            public String statusDesc;
            public String statusType;
            public String showButton;
            public String accompanyType;
            public String orderId;
            public String url;
            public String reportId;
            public String address;
            /**
             * Date, start time and end time come as three separate strings.
             */
            public String appointmentDate;
            public String appointmentTime;
            public String appointmentEndTime;
            public String earningPrice;
            public String examinerName;
            public String examinerAge;
            public String partyNameFrom;
            public String partyIdProcess;
            public String partyIdTo;
            public String partyPhoneTo;
            /**
             * Coordinates of the order's target party are strings and must be parsed before any
             * distance is worked out.
             */
            public String partyLongitudeTo;
            public String partyLatitudeTo;
            /**
             * Read as text, so a yes/no test compares strings rather than booleans.
             */
            public String isVideoCall;
            /**
             * The only field with a setter, so it can be filled or replaced on the client after
             * parsing.
             */
            public String distanceString;
            public List<ProductListBean> productList;

            public String getReqOrdId() {
                return reqOrdId;
            }

            public String getStatusId() {
                return statusId;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getStatusType() {
                return statusType;
            }

            public String getShowButton() {
                return showButton;
            }

            public String getAccompanyType() {
                return accompanyType;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getUrl() {
                return url;
            }

            public String getReportId() {
                return reportId;
            }

            public String getAddress() {
                return address;
            }

            public String getAppointmentDate() {
                return appointmentDate;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public String getAppointmentEndTime() {
                return appointmentEndTime;
            }

            public String getEarningPrice() {
                return earningPrice;
            }

            public String getExaminerName() {
                return examinerName;
            }

            public String getExaminerAge() {
                return examinerAge;
            }

            public String getPartyNameFrom() {
                return partyNameFrom;
            }

            public String getPartyIdProcess() {
                return partyIdProcess;
            }

            public String getPartyIdTo() {
                return partyIdTo;
            }

            public String getPartyPhoneTo() {
                return partyPhoneTo;
            }

            public String getPartyLongitudeTo() {
                return partyLongitudeTo;
            }

            public String getPartyLatitudeTo() {
                return partyLatitudeTo;
            }

            public String getIsVideoCall() {
                return isVideoCall;
            }

            public String getDistanceString() {
                return distanceString;
            }

            public void setDistanceString(String distanceString) {
                this.distanceString = distanceString;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            /**
             * One product on an order; productAmount stays a string.
             */
            public static class ProductListBean {
                public String productId;
                public String productName;
                public String productAmount;
                public String detailImageUrl;
                /**
                 * Feature groups of the product; null when the reply omits them.
                 */
                public List<ProductFeatureGroupBean> productFeatureGroup;

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductAmount() {
                    return productAmount;
                }

                public String getDetailImageUrl() {
                    return detailImageUrl;
                }

                public List<ProductFeatureGroupBean> getProductFeatureGroup() {
                    return productFeatureGroup;
                }

                public static class ProductFeatureGroupBean {
                    public String productName;
                    public ProductDataBean productData;

                    public String getProductName() {
                        return productName;
                    }

                    public ProductDataBean getProductData() {
                        return productData;
                    }

                    /**
                     * Holds only a description, one level below each feature group.
                     */
                    public static class ProductDataBean {
                        public String description;

                        public String getDescription() {
                            return description;
                        }
                    }
                }
            }
        }
    }
}
