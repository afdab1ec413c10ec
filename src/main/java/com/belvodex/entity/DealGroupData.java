package com.belvodex.entity;

public class DealGroupData {
}
