package com.belvodex.entity;

public class BusinessJFData {
}
