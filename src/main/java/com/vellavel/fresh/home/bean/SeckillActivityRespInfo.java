/*
 * Maps the seckill sessions response into two parallel lists with nested session and goods types.
 * Each goods item is later tagged with its session's data.
 */
package com.vellavel.fresh.home.bean;

import java.util.List;

/**
 * The seckill sessions ({@code groupshop/getIOSSpikeDateList}): one tab per dateDTOList entry, paired by
 * index with the listMap entry holding that session's goods.
 */
public class SeckillActivityRespInfo {

    /**
     * Paired with listMap by position: entry i here labels the tab whose goods are listMap entry
     * i. Sorting or filtering one list alone shows the wrong goods under a tab.
     */
    private List<DateDTOListBean> dateDTOList;
    /**
     * Both lists stay null when their keys are missing, so readers must check before indexing.
     */
    private List<ListMapBean> listMap;

    public List<DateDTOListBean> getDateDTOList() {
        return dateDTOList;
    }

    public void setDateDTOList(List<DateDTOListBean> dateDTOList) {
        this.dateDTOList = dateDTOList;
    }

    public List<ListMapBean> getListMap() {
        return listMap;
    }

    public void setListMap(List<ListMapBean> listMap) {
        this.listMap = listMap;
    }

    /**
     * One session tab: its text and status.
     */
    public static class DateDTOListBean {

        private String key;
        /**
         * A String here, while ListMapBean.status is an int, so the same status compares as "1" in
         * one class and as 1 in the other.
         */
        private String status;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One session: name, index, status (0 ended, 1 on sale, other upcoming) and goods.
     */
    public static class ListMapBean {

        private String name;
        /**
         * Set from JSON and not checked against the session's position in listMap.
         */
        private int index;
        /**
         * For example, status 2 counts as upcoming, since only 0 and 1 have their own meaning.
         */
        private int status;
        private List<ArrBean> arr;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        public void setArr(List<ArrBean> arr) {
            this.arr = arr;
        }

        /**
         * One seckill goods item: the fields of HomeSeckillInfo plus the sku, group-shop id, price in fen and
         * progressBar in percent. The listMap* fields are copied from its session by the client.
         */
        public static class ArrBean extends HomeSeckillInfo {

            private String skuId;
            private String groupShopId;
            /**
             * Price in fen as a boxed Long, beside the inherited minPrice and originalPrice. For
             * example, 1990 fen is 19.90 yuan; a missing key leaves null.
             */
            private Long price;
            /**
             * A percent held as an int, so 75 fills three quarters of the bar; a missing key reads
             * as 0.
             */
            private int progressBar;
            /**
             * These three start at 0, null and 0 and hold their session's index, name and status
             * only after the client copies them. An item taken out of its session's arr can then
             * still be shown with that session's data.
             */
            private int listMapIndex;
            private String listMapName;
            private int listMapstatus;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getGroupShopId() {
                return groupShopId;
            }

            public void setGroupShopId(String groupShopId) {
                this.groupShopId = groupShopId;
            }

            public Long getPrice() {
                return price;
            }

            public void setPrice(Long price) {
                this.price = price;
            }

            public int getProgressBar() {
                return progressBar;
            }

            public void setProgressBar(int progressBar) {
                this.progressBar = progressBar;
            }

            public int getListMapIndex() {
                return listMapIndex;
            }

            public void setListMapIndex(int listMapIndex) {
                this.listMapIndex = listMapIndex;
            }

            public String getListMapName() {
                return listMapName;
            }

            public void setListMapName(String listMapName) {
                this.listMapName = listMapName;
            }

            public int getListMapstatus() {
                return listMapstatus;
            }

            public void setListMapstatus(int listMapstatus) {
                this.listMapstatus = listMapstatus;
            }
        }
    }
}
