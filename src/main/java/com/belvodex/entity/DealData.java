package com.belvodex.entity;

public class DealData {
}
