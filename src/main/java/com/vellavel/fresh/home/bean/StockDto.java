package com.vellavel.fresh.home.bean;

/**
 * Stock entry (JSON key {@code stockDto}) of a goods item: price in fen, sales count and stock.
 * Shared by the goods lists of the home page, the new-user page, the search result and the category page.
 */
public class StockDto {

    private Long price;
    private String sales;
    private int stock;

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
