/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.business.model.impl;

import com.torriren.common.business.model.Money;
import com.torriren.common.json.JsonTool;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.money.CurrencyUnit;
import javax.money.MonetaryAmount;
import javax.money.MonetaryAmountFactory;
import javax.money.MonetaryContext;
import javax.money.NumberValue;

/**
 * Money held as an amount and a currency code, with the arithmetic of a moneta amount;
 * every result is a MoneyImpl again.
 */
public final class MoneyImpl implements Money, Serializable {

    private BigDecimal amount;
    private String currency;

    private MoneyImpl() { }

    /**
     * @param newAmount the amount to hold
     */
    public MoneyImpl(MonetaryAmount newAmount) {
        this.amount = newAmount.getNumber().numberValue(BigDecimal.class);
        this.currency = newAmount.getCurrency().getCurrencyCode();
    }

    private org.javamoney.moneta.Money money() {
        return org.javamoney.moneta.Money.of(this.amount, this.currency);
    }

    private static MoneyImpl[] wrap(MonetaryAmount[] amounts) {
        MoneyImpl[] result = new MoneyImpl[amounts.length];
        for (int i = 0; i < amounts.length; i++) {
            result[i] = new MoneyImpl(amounts[i]);
        }
        return result;
    }

    @Override
    public CurrencyUnit getCurrency() {
        return this.money().getCurrency();
    }

    @Override
    public NumberValue getNumber() {
        return this.money().getNumber();
    }

    @Override
    public MonetaryContext getContext() {
        return this.money().getContext();
    }

    @Override
    public MonetaryAmountFactory<? extends MonetaryAmount> getFactory() {
        return this.money().getFactory();
    }

    @Override
    public boolean isGreaterThan(MonetaryAmount other) {
        return this.money().isGreaterThan(other);
    }

    @Override
    public boolean isGreaterThanOrEqualTo(MonetaryAmount other) {
        return this.money().isGreaterThanOrEqualTo(other);
    }

    @Override
    public boolean isLessThan(MonetaryAmount other) {
        return this.money().isLessThan(other);
    }

    @Override
    public boolean isLessThanOrEqualTo(MonetaryAmount other) {
        return this.money().isLessThanOrEqualTo(other);
    }

    @Override
    public boolean isEqualTo(MonetaryAmount other) {
        return this.money().isEqualTo(other);
    }

    @Override
    public int signum() {
        return this.amount.signum();
    }

    @Override
    public int compareTo(MonetaryAmount other) {
        return this.money().compareTo(other);
    }

    @Override
    public MoneyImpl add(MonetaryAmount other) {
        return new MoneyImpl(this.money().add(other));
    }

    @Override
    public MoneyImpl subtract(MonetaryAmount other) {
        return new MoneyImpl(this.money().subtract(other));
    }

    @Override
    public MoneyImpl multiply(long factor) {
        return new MoneyImpl(this.money().multiply(factor));
    }

    @Override
    public MoneyImpl multiply(double factor) {
        return new MoneyImpl(this.money().multiply(factor));
    }

    @Override
    public MoneyImpl multiply(Number factor) {
        return new MoneyImpl(this.money().multiply(factor));
    }

    @Override
    public MoneyImpl divide(long divisor) {
        return new MoneyImpl(this.money().divide(divisor));
    }

    @Override
    public MoneyImpl divide(double divisor) {
        return new MoneyImpl(this.money().divide(divisor));
    }

    @Override
    public MoneyImpl divide(Number divisor) {
        return new MoneyImpl(this.money().divide(divisor));
    }

    @Override
    public MoneyImpl remainder(long divisor) {
        return new MoneyImpl(this.money().remainder(divisor));
    }

    @Override
    public MoneyImpl remainder(double divisor) {
        return new MoneyImpl(this.money().remainder(divisor));
    }

    @Override
    public MoneyImpl remainder(Number divisor) {
        return new MoneyImpl(this.money().remainder(divisor));
    }

    @Override
    public MoneyImpl[] divideAndRemainder(long divisor) {
        return wrap(this.money().divideAndRemainder(divisor));
    }

    @Override
    public MoneyImpl[] divideAndRemainder(double divisor) {
        return wrap(this.money().divideAndRemainder(divisor));
    }

    @Override
    public MoneyImpl[] divideAndRemainder(Number divisor) {
        return wrap(this.money().divideAndRemainder(divisor));
    }

    @Override
    public MoneyImpl divideToIntegralValue(long divisor) {
        return new MoneyImpl(this.money().divideToIntegralValue(divisor));
    }

    @Override
    public MoneyImpl divideToIntegralValue(double divisor) {
        return new MoneyImpl(this.money().divideToIntegralValue(divisor));
    }

    @Override
    public MoneyImpl divideToIntegralValue(Number divisor) {
        return new MoneyImpl(this.money().divideToIntegralValue(divisor));
    }

    @Override
    public MoneyImpl scaleByPowerOfTen(int power) {
        return new MoneyImpl(this.money().scaleByPowerOfTen(power));
    }

    @Override
    public MoneyImpl abs() {
        return new MoneyImpl(this.money().abs());
    }

    @Override
    public MoneyImpl negate() {
        return new MoneyImpl(this.money().negate());
    }

    @Override
    public MoneyImpl plus() {
        return new MoneyImpl(this.money().plus());
    }

    @Override
    public MoneyImpl stripTrailingZeros() {
        return new MoneyImpl(this.money().stripTrailingZeros());
    }

    /**
     * Equal to another MoneyImpl of the same currency and numeric value, whatever the scale.
     */
    @Override
    public boolean equals(Object aThat) {
        boolean result = false;
        if (aThat instanceof MoneyImpl) {
            MoneyImpl that = (MoneyImpl) aThat;
            result = this.currency.equals(that.currency) && this.amount.compareTo(that.amount) == 0;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.currency, this.amount.stripTrailingZeros());
    }

    @Override
    public String toString() {
        return this.currency + " " + this.amount.toPlainString();
    }

    @Override
    public String toJson() {
        return "{" + JsonTool.toJson("amount", this.amount, true) + JsonTool.toJson("currency", this.currency, false) + "}";
    }
}
