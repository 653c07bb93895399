/*
 * Settings for one PaletteManager render, filled in through its Builder: output folder and file
 * name, the elements to draw, a size for a blank canvas, and a template resource. The fields are
 * final and package-private, so PaletteManager reads them directly.
 */
package com.garlanix.tg.parent.common.palette;

import com.garlanix.tg.parent.common.palette.element.IElement;

import java.util.ArrayList;
import java.util.List;

public class PaletteOptions {

    final String outputFolder;

    final String fileName;

    final List<IElement> elements;

    final int width;

    final int height;

    final int scale;

    final int templateRes;

    public PaletteOptions(Builder data) {
        // The builder's list itself is kept rather than copied, so addElement calls made after
        // build() also change this object's elements.
        this.elements = data.elements;
        this.templateRes = data.templateRes;
        this.outputFolder = data.outputFolder;
        this.fileName = data.fileName;
        this.width = data.width;
        this.height = data.height;
        this.scale = data.scale;
    }

    public static class Builder {

        private String outputFolder;

        private String fileName;

        private List<IElement> elements = new ArrayList<>();

        /**
         * Defaults to 1 when setScale is never called.
         */
        private int scale = 1;

        private int width;

        private int height;

        /**
         * 0, the default, means no template, so setSize must then give a width and a height above
         * zero.
         */
        private int templateRes;

        public Builder addElement(IElement element) {
            elements.add(element);
            return this;
        }

        public PaletteOptions build() {
            return new PaletteOptions(this);
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setOutputFolder(String outputFolder) {
            this.outputFolder = outputFolder;
            return this;
        }

        public Builder setScale(int scale) {
            this.scale = scale;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }


        public Builder setTemplateRes(int templateRes) {
            this.templateRes = templateRes;
            return this;
        }
    }
}
