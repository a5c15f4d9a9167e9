/*
 * Bukkit's BookMeta is an interface; here it is a concrete subclass of the stub ItemMeta.
 */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the Bukkit API's BookMeta: a written book's title, author and pages.
 */
public class BookMeta extends ItemMeta {

	private String title;
	private String author;
	private List<String> pages = new ArrayList<>();

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setPages(List<String> pages) {
		this.pages = new ArrayList<>(pages);
	}

	@Override
	public BookMeta clone() {
		BookMeta copy = (BookMeta) super.clone();
		copy.pages = new ArrayList<>(pages);
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Objects.equals(title, ((BookMeta) other).title)
				&& Objects.equals(author, ((BookMeta) other).author) && pages.equals(((BookMeta) other).pages);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), title, author, pages);
	}

	@Override
	public String toString() {
		return super.toString() + ", title=" + title + ", author=" + author + ", pages=" + pages;
	}
}
