package com.qh.scrblibrary.entity;

/**
 * 接口数据实体（应用中只作为类型使用）
 */
public class KChartBean {
}
