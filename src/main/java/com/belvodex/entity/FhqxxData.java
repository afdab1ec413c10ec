package com.belvodex.entity;

public class FhqxxData {
}
