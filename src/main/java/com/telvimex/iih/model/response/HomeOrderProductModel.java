/*
 * Holds a product's display data as a tree of plain data holders. The outer object carries price,
 * count, name and image as strings, a small label holder, and a list of feature groups, and each
 * feature group nests a full product record with inventory, content lists and a price list. Every
 * class only stores values: fields are public, each getter or setter reads or writes the same
 * field, and nothing is checked, copied or derived. No call order is needed; unset reference
 * fields stay null and unset numeric fields read 0. Two different nested classes share the name
 * ProductDataBean, and which one a field means depends on where it is declared.
 */
package com.telvimex.iih.model.response;

import java.util.List;

/**
 * Fields are public and also have accessors over the same storage, so renaming one means changing
 * the field, its getter and its setter together.
 */
public class HomeOrderProductModel {


    /**
     * A field of the same name also exists on each feature group and on its nested record; each is
     * set on its own and nothing keeps them in step.
     */
    public String detailImageUrl;//点击进去商品详情的时候可以使用到商品图片路径，展示该商品所属的大图
    /**
     * Kept as text, so arithmetic or comparison needs parsing first; nothing here parses or checks
     * it, and whatever string arrives is stored as given.
     */
    public String productAmount;//商品现价
    /**
     * Has no initializer, so it reads null rather than one until a value is stored; like
     * productAmount it must be parsed before use as a number.
     */
    public String productCount;//默认显示一个商品的数量，请忽略，这个代表的是这个商品对应的订单项的商品数量
    /**
     * Typed as the outer ProductDataBean, which carries only orderLabelList, not the full product
     * record that each feature group holds.
     */
    public ProductDataBean productData;
    /**
     * Null until set; the setter keeps the caller's list, so later changes to that list show
     * through here, and a null list is not turned into an empty one.
     */
    public List<ProductFeatureGroupBean> productFeatureGroup;
    /**
     * Text even where ids are numbers, so ids compare as strings: "7" and "07" are not equal.
     */
    public String productId;//此productId为open.product表对应的商品id，我们自己定义了productNo str 字段，原先的表一直用的都是productId 存的都是int,我们的这个实际上是可以转成string的。。。。只是展示字段时候和实际存储字段没有对应而已，这里没用上
    public String productName;//商品名称

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getProductCount() {
        return productCount;
    }

    /**
     * Returns the outer label holder, not a product record; product details are reached through
     * the entries of getProductFeatureGroup instead.
     */
    public ProductDataBean getProductData() {
        return productData;
    }

    public List<ProductFeatureGroupBean> getProductFeatureGroup() {
        // Returns the stored list itself rather than a copy, so adding or removing groups through
        // the result changes this object.
        return productFeatureGroup;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    /**
     * Accepts only the outer label-only ProductDataBean; the full record type nested in
     * ProductFeatureGroupBean is a separate class and does not fit here.
     */
    public void setProductData(ProductDataBean productData) {
        this.productData = productData;
    }

    /**
     * Stores the given reference, not a copy; passing null leaves the groups null.
     */
    public void setProductFeatureGroup(List<ProductFeatureGroupBean> productFeatureGroup) {
        this.productFeatureGroup = productFeatureGroup;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Label holder for the top-level productData; orderLabelList is a wildcard list, so its
     * elements read back as Object and need casting.
     */
    public static class ProductDataBean {

        public List<?> orderLabelList;

        public List<?> getOrderLabelList() {
            return orderLabelList;
        }

        public void setOrderLabelList(List<?> orderLabelList) {
            this.orderLabelList = orderLabelList;
        }
    }

    /**
     * 这里是当前商品定义的所有属性特征集合，可能属性的种类有颜色，套餐。可能商品定义的属性有红色，绿色，套餐一。。。。
     */
    public static class ProductFeatureGroupBean {

        public String detailImageUrl; //当前这个属性定义下的对应的商品集合图像
        /**
         * Inside ProductFeatureGroupBean the simple name ProductDataBean resolves to its own
         * nested class declared below, not the outer one, so this field holds the full record;
         * renaming or removing that nested class would make the field fall back to the label-only
         * outer type and still compile.
         */
        public ProductDataBean productData;//具体商品数据。。。。。
        /**
         * Each group carries its own productId alongside the one in its nested record; nothing
         * here checks that they agree.
         */
        public String productId;//当前这个属性的商品id
        public String productName; //当前这个属性的类型名称 ->name  例如，颜色。。。。
        /**
         * Typed Object, so a value of any type is kept and returned unchanged, and callers must
         * cast it.
         */
        public Object remark;//忽略
        /**
         * Plain text with no check, so values other than Y and N, or null, are stored as given and
         * the caller decides how to treat them.
         */
        public String statusId;//Y当前这个属性被选中，N为未选中，可以更具statusId 判断当前商品的类型的属性名选中什么

        public String getDetailImageUrl() {
            return detailImageUrl;
        }

        /**
         * Returns the nested full record, so callers reach inventory, content and prices through
         * here.
         */
        public ProductDataBean getProductData() {
            return productData;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Object getRemark() {
            return remark;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setDetailImageUrl(String detailImageUrl) {
            this.detailImageUrl = detailImageUrl;
        }

        /**
         * Takes the nested full-record ProductDataBean; an instance of the outer label-only class
         * of the same simple name does not compile here.
         */
        public void setProductData(ProductDataBean productData) {
            this.productData = productData;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        /**
         * Full product record for one feature group: scalar fields, one inventory holder and lists
         * for content and prices. Several fields, such as createdByUserLogin, createdDate and
         * lastModifiedDate, do not appear in the sample block that follows and stay null unless
         * set.
         */
        public static class ProductDataBean {
            /**
             * adImageUrl :
             * billOfMaterialLevel : 0
             * createdStamp : 1489936936145
             * createdTxStamp : 1489936936137
             * description : null
             * detailImageUrl : businessLocalDataCenter/productImageData/detailImageUrl/f9dd6bcb2c4437715090f54493f14acf.jpg
             * internalName : null
             * isAdImage :
             * isVariant : N
             * isVirtual : N
             * lastModifiedByUserLogin : null
             * lastUpdatedStamp : 1489936936145
             * lastUpdatedTxStamp : 1489936936137
             * manufacturerPartyId : 81683
             * prodId : PRODUCT-0027154
             * productContentList : []
             * productId : PRODUCT-0027154
             * productInventory : {"avilable":9,"createdStamp":1489936936145,"createdTxStamp":1489936936137,"fromDate":0,"invalid":0,"inventoryId":"INV-PRODUCT-0027154-0000001","lastUpdatedStamp":1489936936145,"lastUpdatedTxStamp":1489936936137,"productId":"PRODUCT-0027154","sold":0,"statusId":"INV_AVAILABLE","total":9,"uomId":"unitId"}
             * productName : 测试商品二111
             * productPriceList : [{"currency":"EUR","price":"888.0","priceType":"DEFAULT_PRICE","productPricePurposeId":"PURCHASE"},{"currency":"EUR","price":"999.0","priceType":"DEFAULT_PRICE","productPricePurposeId":"PURCHASE"}]
             * productPriceType : STANDARD_COST
             * productTypeId : FINISHED_GOOD
             * requireAmount : N
             * requireInventory : Y
             */

            public String adImageUrl;
            /**
             * Primitive int, so a value never set reads 0, the same as the sample, and cannot be
             * told apart from a real 0.
             */
            public int billOfMaterialLevel;
            public String createdByUserLogin;//创建人
            public String createdDate;//创建时间
            /**
             * The four stamps are primitive longs, so unset ones read 0; they are returned as raw
             * numbers with no conversion to dates here.
             */
            public long createdStamp;//创建时间时间戳
            public long createdTxStamp;//创建时间扩展时间戳
            public String description;//描述->这里为空
            public String detailImageUrl; //该商品的大图像（图片的路径）
            public String internalName;//商品内部名称
            public String isAdImage;//详情
            /**
             * Flags such as this and isVirtual are kept as text, N in the sample, so callers
             * compare strings rather than read a boolean.
             */
            public String isVariant;//是否是变量产品（存在多个分支）
            public String isVirtual;//是否是虚拟产品
            public String lastModifiedByUserLogin;//通过开源系统添加的时候可能会修改用户为哪一个用户
            public String lastModifiedDate;//最后修改时间,这里一般为空
            public long lastUpdatedStamp;//最后升级时间戳
            public long lastUpdatedTxStamp;//最大更新扩展时间戳
            public String manufacturerPartyId;//制造者id
            /**
             * The sample shows the same value in prodId and productId, but nothing here keeps the
             * two equal; each is set on its own.
             */
            public String prodId;//开源的商品id
            public String productId;//我们自己的服务器的商品id
            /**
             * A single nested object that is null until set, so reading avilable or sold from it
             * needs a null check first.
             */
            public ProductInventoryBean productInventory;//当前商品的库存和销售量
            public String productName;//商品名字
            public String productPriceType;//商品定价类型描述
            public String productTypeId;//产品类型->实际类型。。。服务和产品
            public String requireAmount;//详情可以查看机构表对应的字段->暂不清楚具体含义
            public String requireInventory;//详情见上

            /**
             * Null and an empty list are different states: the sample shows an empty list, while a
             * record that never set this field holds null.
             */
            public List<ProductContentListBean> productContentList;//当前商品的素材（例如上架某某食物可能需要图文介绍一下）

            /**
             * Entries are not kept unique: the sample holds two with the same currency, type and
             * purpose but prices 888.0 and 999.0, so choosing one is left to the caller.
             */
            public List<ProductPriceListBean> productPriceList; //当前这个商品的销售和采购功能的进行和出的定价（单价）

            public String getAdImageUrl() {
                return adImageUrl;
            }

            public int getBillOfMaterialLevel() {
                return billOfMaterialLevel;
            }

            public String getCreatedByUserLogin() {
                return createdByUserLogin;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public long getCreatedStamp() {
                return createdStamp;
            }

            public long getCreatedTxStamp() {
                return createdTxStamp;
            }

            public String getDescription() {
                return description;
            }

            public String getDetailImageUrl() {
                return detailImageUrl;
            }

            public String getInternalName() {
                return internalName;
            }

            public String getIsAdImage() {
                return isAdImage;
            }

            public String getIsVariant() {
                return isVariant;
            }

            public String getIsVirtual() {
                return isVirtual;
            }

            public String getLastModifiedByUserLogin() {
                return lastModifiedByUserLogin;
            }

            public String getLastModifiedDate() {
                return lastModifiedDate;
            }

            public long getLastUpdatedStamp() {
                return lastUpdatedStamp;
            }

            public long getLastUpdatedTxStamp() {
                return lastUpdatedTxStamp;
            }

            public String getManufacturerPartyId() {
                return manufacturerPartyId;
            }

            public String getProdId() {
                return prodId;
            }

            /**
             * Returns the live list, not a copy; the same holds for getProductPriceList.
             */
            public List<ProductContentListBean> getProductContentList() {
                return productContentList;
            }

            public String getProductId() {
                return productId;
            }

            /**
             * Returns the nested inventory object itself, so setting counts on the result changes
             * this record.
             */
            public ProductInventoryBean getProductInventory() {
                return productInventory;
            }

            public String getProductName() {
                return productName;
            }

            public List<ProductPriceListBean> getProductPriceList() {
                return productPriceList;
            }

            public String getProductPriceType() {
                return productPriceType;
            }

            public String getProductTypeId() {
                return productTypeId;
            }

            public String getRequireAmount() {
                return requireAmount;
            }

            public String getRequireInventory() {
                return requireInventory;
            }

            public void setAdImageUrl(String adImageUrl) {
                this.adImageUrl = adImageUrl;
            }

            public void setBillOfMaterialLevel(int billOfMaterialLevel) {
                this.billOfMaterialLevel = billOfMaterialLevel;
            }

            public void setCreatedByUserLogin(String createdByUserLogin) {
                this.createdByUserLogin = createdByUserLogin;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setCreatedStamp(long createdStamp) {
                this.createdStamp = createdStamp;
            }

            public void setCreatedTxStamp(long createdTxStamp) {
                this.createdTxStamp = createdTxStamp;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDetailImageUrl(String detailImageUrl) {
                this.detailImageUrl = detailImageUrl;
            }

            public void setInternalName(String internalName) {
                this.internalName = internalName;
            }

            public void setIsAdImage(String isAdImage) {
                this.isAdImage = isAdImage;
            }

            public void setIsVariant(String isVariant) {
                this.isVariant = isVariant;
            }

            public void setIsVirtual(String isVirtual) {
                this.isVirtual = isVirtual;
            }

            public void setLastModifiedByUserLogin(String lastModifiedByUserLogin) {
                this.lastModifiedByUserLogin = lastModifiedByUserLogin;
            }

            public void setLastModifiedDate(String lastModifiedDate) {
                this.lastModifiedDate = lastModifiedDate;
            }

            public void setLastUpdatedStamp(long lastUpdatedStamp) {
                this.lastUpdatedStamp = lastUpdatedStamp;
            }

            public void setLastUpdatedTxStamp(long lastUpdatedTxStamp) {
                this.lastUpdatedTxStamp = lastUpdatedTxStamp;
            }

            public void setManufacturerPartyId(String manufacturerPartyId) {
                this.manufacturerPartyId = manufacturerPartyId;
            }

            public void setProdId(String prodId) {
                this.prodId = prodId;
            }

            public void setProductContentList(List<ProductContentListBean> productContentList) {
                this.productContentList = productContentList;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            /**
             * Stores the given inventory object by reference, so the caller and this record then
             * share it.
             */
            public void setProductInventory(ProductInventoryBean productInventory) {
                this.productInventory = productInventory;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductPriceList(List<ProductPriceListBean> productPriceList) {
                this.productPriceList = productPriceList;
            }

            public void setProductPriceType(String productPriceType) {
                this.productPriceType = productPriceType;
            }

            public void setProductTypeId(String productTypeId) {
                this.productTypeId = productTypeId;
            }

            public void setRequireAmount(String requireAmount) {
                this.requireAmount = requireAmount;
            }

            public void setRequireInventory(String requireInventory) {
                this.requireInventory = requireInventory;
            }

            /**
             * Stock counts for one product as four ints plus ids and timestamps; unset counts read
             * 0 and each count holds only what was last stored.
             */
            public static class ProductInventoryBean {
                /**
                 * avilable : 9
                 * createdStamp : 1489936936145
                 * createdTxStamp : 1489936936137
                 * fromDate : 0
                 * invalid : 0
                 * inventoryId : INV-PRODUCT-0027154-0000001
                 * lastUpdatedStamp : 1489936936145
                 * lastUpdatedTxStamp : 1489936936137
                 * productId : PRODUCT-0027154
                 * sold : 0
                 * statusId : INV_AVAILABLE
                 * total : 9
                 * uomId : unitId
                 */
                //有库存已经被销售的，剩余无效库存，有库存剩余可供销售的。
                public int avilable; //可供销售的
                public long createdStamp;
                public long createdTxStamp;
                /**
                 * A long like the stamps, read as 0 when unset, which is also the sample value.
                 */
                public long fromDate;
                public int invalid;
                public String inventoryId;
                public long lastUpdatedStamp;
                public long lastUpdatedTxStamp;
                public String productId;
                /**
                 * Absent from the sample block, so it stays null unless set.
                 */
                public String productStoreId;
                /**
                 * Like avilable and invalid, an int with no lower bound check, so a negative value
                 * is stored as given.
                 */
                public int sold; //由有多少被销售了
                public String statusId;// 商品状态。。。暂时没用
                /**
                 * The sample shows total 9 with avilable 9, sold 0 and invalid 0, but no code here
                 * derives any one count from the others.
                 */
                public int total;//已经假如库存的数量
                public String uomId;//目前为一个固定值：unitId,对于有一个库存存储对应的值。。。。

                /**
                 * Accessor names follow the field's spelling, so changing the field name means
                 * renaming getAvilable and setAvilable as well.
                 */
                public int getAvilable() {
                    return avilable;
                }

                public long getCreatedStamp() {
                    return createdStamp;
                }

                public long getCreatedTxStamp() {
                    return createdTxStamp;
                }

                public long getFromDate() {
                    return fromDate;
                }

                public int getInvalid() {
                    return invalid;
                }

                public String getInventoryId() {
                    return inventoryId;
                }

                public long getLastUpdatedStamp() {
                    return lastUpdatedStamp;
                }

                public long getLastUpdatedTxStamp() {
                    return lastUpdatedTxStamp;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductStoreId() {
                    return productStoreId;
                }

                public int getSold() {
                    return sold;
                }

                public String getStatusId() {
                    return statusId;
                }

                public int getTotal() {
                    return total;
                }

                public String getUomId() {
                    return uomId;
                }

                public void setAvilable(int avilable) {
                    this.avilable = avilable;
                }

                public void setCreatedStamp(long createdStamp) {
                    this.createdStamp = createdStamp;
                }

                public void setCreatedTxStamp(long createdTxStamp) {
                    this.createdTxStamp = createdTxStamp;
                }

                public void setFromDate(long fromDate) {
                    this.fromDate = fromDate;
                }

                public void setInvalid(int invalid) {
                    this.invalid = invalid;
                }

                public void setInventoryId(String inventoryId) {
                    this.inventoryId = inventoryId;
                }

                public void setLastUpdatedStamp(long lastUpdatedStamp) {
                    this.lastUpdatedStamp = lastUpdatedStamp;
                }

                public void setLastUpdatedTxStamp(long lastUpdatedTxStamp) {
                    this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProductStoreId(String productStoreId) {
                    this.productStoreId = productStoreId;
                }

                public void setSold(int sold) {
                    this.sold = sold;
                }

                public void setStatusId(String statusId) {
                    this.statusId = statusId;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setUomId(String uomId) {
                    this.uomId = uomId;
                }
            }

            /**
             * Groups a product's content references into four typed lists under one productId;
             * each list is stored as given and may be null or empty, and the sample shows empty
             * ones.
             */
            public static class ProductContentListBean {
                /**
                 * fileList : []
                 * imageList : []
                 * productId : PRODUCT-0027154
                 * textList : []
                 * videoList : []
                 */
                //图片，文件，多媒体。。。文本这一部分这里不进行判断。。。。
                public String productId;
                public List<ImageListBean> imageList; //具体图像集合。。。。客户端需要展示具体图片的时候需要按照集合的方式展示
                public List<TextListBean> textList;//文本集合的话客户端需要自己调整划分为不同的对象数字。。。
                public List<VideoListBean> videoList;//视频集合客户端同样的需要自己调整
                public List<FileListBean> fileList;//其他文件集合。。。

                /**
                 * Getters return the stored lists, not copies, so changes made through them reach
                 * this object.
                 */
                public List<FileListBean> getFileList() {
                    return fileList;
                }

                public List<ImageListBean> getImageList() {
                    return imageList;
                }

                public String getProductId() {
                    return productId;
                }

                public List<TextListBean> getTextList() {
                    return textList;
                }

                public List<VideoListBean> getVideoList() {
                    return videoList;
                }

                public void setFileList(List<FileListBean> fileList) {
                    this.fileList = fileList;
                }

                public void setImageList(List<ImageListBean> imageList) {
                    this.imageList = imageList;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setTextList(List<TextListBean> textList) {
                    this.textList = textList;
                }

                public void setVideoList(List<VideoListBean> videoList) {
                    this.videoList = videoList;
                }

                /**
                 * Points at one stored resource by dataResourceId with an optional name and info;
                 * all three are plain strings that stay null when absent, as name and info are in
                 * the sample.
                 */
                public static class FileListBean {
                    /**
                     * dataResourceId : DATA_RESOURCE-00002550
                     * dataResourceName : null
                     * objectInfo : null
                     */

                    public String dataResourceId;
                    public String dataResourceName;
                    /**
                     * A String here; the sample shows only null, so nothing in this class fixes
                     * what format its content takes.
                     */
                    public String objectInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getObjectInfo() {
                        return objectInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setObjectInfo(String objectInfo) {
                        this.objectInfo = objectInfo;
                    }
                }

                /**
                 * Same shape as FileListBean without dataResourceName, so code handling every
                 * content kind alike cannot read a name from image entries.
                 */
                public static class ImageListBean {
                    /**
                     * dataResourceId : DATA_RESOURCE-00002550
                     * objectInfo : null
                     */

                    public String dataResourceId;
                    public String objectInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getObjectInfo() {
                        return objectInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setObjectInfo(String objectInfo) {
                        this.objectInfo = objectInfo;
                    }
                }

                /**
                 * Field for field the same as FileListBean and VideoListBean, yet a distinct type,
                 * so a list of one kind cannot be assigned to another kind's field.
                 */
                public static class TextListBean {
                    /**
                     * dataResourceId : DATA_RESOURCE-00002628
                     * dataResourceName : null
                     * objectInfo : null
                     */

                    public String dataResourceId;
                    public String dataResourceName;
                    public String objectInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getObjectInfo() {
                        return objectInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setObjectInfo(String objectInfo) {
                        this.objectInfo = objectInfo;
                    }
                }

                /**
                 * Third class with the dataResourceId, dataResourceName and objectInfo shape; a
                 * change to that shape has to be repeated in FileListBean and TextListBean to keep
                 * them alike.
                 */
                public static class VideoListBean {
                    /**
                     * dataResourceId : DATA_RESOURCE-00002625
                     * dataResourceName : null
                     * objectInfo : null
                     */

                    public String dataResourceId;
                    public String dataResourceName;
                    public String objectInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getObjectInfo() {
                        return objectInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setObjectInfo(String objectInfo) {
                        this.objectInfo = objectInfo;
                    }
                }
            }

            /**
             * One price row with every field as text; parsing a price such as the sample 888.0
             * with Integer.parseInt throws NumberFormatException because of the decimal point, so
             * a decimal parse is needed.
             */
            public static class ProductPriceListBean {
                /**
                 * currency : EUR
                 * price : 888.0
                 * priceType : DEFAULT_PRICE
                 * productPricePurposeId : PURCHASE
                 */

                public String currency;//货币代码->确保每个都不一样-.--多个货币的时候。。。。各自定义自己的币值。。。
                public String price;//价格
                public String priceType;//价格类型->实际列表只存在一个
                public String productPricePurposeId;//开源系统只有采购和销售的价格

                public String getCurrency() {
                    return currency;
                }

                public String getPrice() {
                    return price;
                }

                public String getPriceType() {
                    return priceType;
                }

                public String getProductPricePurposeId() {
                    return productPricePurposeId;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                /**
                 * Stores the text unchanged, so 888.00 and 888.0 are different values when
                 * compared as strings.
                 */
                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPriceType(String priceType) {
                    this.priceType = priceType;
                }

                public void setProductPricePurposeId(String productPricePurposeId) {
                    this.productPricePurposeId = productPricePurposeId;
                }
            }
        }
    }
}
