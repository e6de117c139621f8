package eu.sylefen.smokestop;

// Empty class without members
class EmptyMarker {

}
