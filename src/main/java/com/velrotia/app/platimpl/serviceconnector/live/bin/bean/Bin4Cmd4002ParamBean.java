/*
 * Collects the tag/length/value parameters for command 4002 in the order they are added.
 * Cmd4002Tag fixes each tag's id and field width, and getParamBeanByTag turns a tag into a
 * TlvParamBean with its id and length already set. The caller then sets the value and passes the
 * bean to addToList.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import java.util.ArrayList;
import java.util.List;

import app.bin.protocol.BinLength;

/**
 * 4002命令参数类。
 * 01 时间参数
 * 02 城市代码
 * 03 夏令时开关。
 *
 */
public class Bin4Cmd4002ParamBean {

    /**
     * Final and handed out directly by getTagParamList, so callers read and change this same list.
     */
    private final List<TlvParamBean> tagParamList = new ArrayList<>();

    /**
     * A null bean is silently skipped, so the list never holds null entries.
     */
    public void addToList(TlvParamBean paramBean) {
        if (paramBean != null) {
            tagParamList.add(paramBean);
        }
    }

    public List<TlvParamBean> getTagParamList() {
        return tagParamList;
    }

    /**
     * Tlv参数类。
     *
     */
    public static class TlvParamBean{
        private int tagId;
        private BinLength tagLength;
        /**
         * Stays 0 until setTagValue is called, because getParamBeanByTag sets only the id and the
         * length.
         */
        private int tagValue;

        public int getTagId() {
            return tagId;
        }

        public BinLength getTagLength() {
            return tagLength;
        }

        public int getTagValue() {
            return tagValue;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagLength(BinLength tagLength) {
            this.tagLength = tagLength;
        }

        public void setTagValue(int tagValue) {
            this.tagValue = tagValue;
        }
    }

    /**
     * 4002命令Tag。
     *
     */
    public enum Cmd4002Tag{
        /**
         * Each constant pairs a tag id with the width of its value: four units for the time, two
         * for the city code and one for the DST switch.
         */
        TAG_TIME(0x01, BinLength.LEN_FOUR),
        TAG_CITY_CODE(0x02, BinLength.LEN_TWO),
        TAG_DST_ENABLE(0x03, BinLength.LEN_ONE);

        private final int tagId;
        private final BinLength tagLength;
        Cmd4002Tag(int tagId, BinLength length) {
            this.tagId = tagId;
            this.tagLength = length;
        }

        public int getTagId() {
            return tagId;
        }

        public BinLength getTagLength() {
            return tagLength;
        }

        /**
         * Builds a new bean on each call, so beans for the same tag are never shared between
         * lists.
         */
        public static TlvParamBean getParamBeanByTag(Cmd4002Tag cmd4002Tag) {
            TlvParamBean tlvParamBean = new TlvParamBean();
            tlvParamBean.setTagId(cmd4002Tag.getTagId());
            tlvParamBean.setTagLength(cmd4002Tag.getTagLength());
            return tlvParamBean;
        }
    }
}
